// Stand-in for Fabric API's ServerPlayNetworking; the one client is Minecraft.getInstance().
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public final class ServerPlayNetworking {
    private static final Map<CustomPacketPayload.Type<?>, BiConsumer<?, Context>> RECEIVERS = new HashMap<>();

    private ServerPlayNetworking() {
    }

    /**
     * Overwrites an earlier handler; Fabric keeps the first and returns false.
     */
    public static <T extends CustomPacketPayload> void registerGlobalReceiver(CustomPacketPayload.Type<T> type, BiConsumer<T, Context> handler) {
        RECEIVERS.put(type, handler);
    }

    public static boolean canSend(ServerPlayer player, CustomPacketPayload.Type<?> type) {
        // Ignores the player and asks the one client's receivers.
        return ClientPlayNetworking.canReceive(type);
    }

    public static void send(ServerPlayer player, CustomPacketPayload payload) {
        ClientPlayNetworking.receive(PayloadTypeRegistry.clientboundPlay().transfer(payload));
    }

    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> void receive(ServerPlayer player, T payload) {
        var handler = (BiConsumer<T, Context>) RECEIVERS.getOrDefault(payload.type(), (p, c) -> { });
        handler.accept(payload, new Context(player));
    }

    public record Context(ServerPlayer player) {
    }
}

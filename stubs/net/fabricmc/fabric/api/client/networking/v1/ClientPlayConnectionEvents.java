// Stand-in for Fabric API's ClientPlayConnectionEvents.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;

public interface ClientPlayConnectionEvents {
    Event<Disconnect> DISCONNECT = new Event<>(listeners -> (handler, client) -> listeners.forEach(l -> l.onPlayDisconnect(handler, client)));

    interface Disconnect {
        /**
         * Takes a ServerPlayer here; Fabric passes a ClientPacketListener.
         */
        void onPlayDisconnect(ServerPlayer handler, Minecraft client);
    }
}

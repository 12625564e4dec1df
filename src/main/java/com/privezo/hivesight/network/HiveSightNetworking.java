package com.privezo.hivesight.network;

import com.privezo.hivesight.BeeCensus;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.debug.DebugHiveInfo;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BeehiveBlockEntity;
import net.minecraft.world.phys.Vec3;

/** Registers the HiveSight payloads and their (logical) server-side receivers. */
public final class HiveSightNetworking {
    /** Never serve data for a hive further than this (blocks, squared) from the requesting player. */
    private static final double MAX_QUERY_DISTANCE_SQR = 32.0 * 32.0;

    private HiveSightNetworking() {
    }

    public static void register() {
        // Each type is registered for its direction before the receiver below, which requires its
        // payload type to exist.
        PayloadTypeRegistry.serverboundPlay().register(HiveQueryPayload.TYPE, HiveQueryPayload.STREAM_CODEC);
        PayloadTypeRegistry.clientboundPlay().register(HiveInfoPayload.TYPE, HiveInfoPayload.STREAM_CODEC);
        PayloadTypeRegistry.clientboundPlay().register(HomelessBeesPayload.TYPE, HomelessBeesPayload.STREAM_CODEC);

        ServerPlayNetworking.registerGlobalReceiver(HiveQueryPayload.TYPE, (payload, context) -> {
            ServerPlayer player = context.player();
            BlockPos pos = payload.pos();

            // Only serve positions in a loaded level within range: never force chunks to load for
            // data the client asked about.
            Level level = player.level();
            if (!level.isLoaded(pos)) {
                return;
            }
            // Compared squared to skip a square root: 32 blocks gives 1024. Distance is to the
            // block centre, so a hive 32 blocks away along one axis can still miss.
            if (player.distanceToSqr(Vec3.atCenterOf(pos)) > MAX_QUERY_DISTANCE_SQR) {
                return;
            }

            // No reply when the block is not a beehive, so clients must not wait for one.
            if (level.getBlockEntity(pos) instanceof BeehiveBlockEntity hive) {
                // Counts bees inside plus bees settled here, so the total can exceed hive
                // capacity.
                int residents = hive.getOccupantCount() + BeeCensus.settledResidents(pos);
                ServerPlayNetworking.send(player, new HiveInfoPayload(pos, DebugHiveInfo.pack(hive), residents));
            }
        });
    }
}

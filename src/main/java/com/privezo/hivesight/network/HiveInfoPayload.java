/*
 * Carries one hive's state from server to client: its position, the vanilla debug hive snapshot
 * and a HiveSight resident count. The networking class registers it as clientbound and sends it
 * only in reply to a HiveQueryPayload for a loaded beehive within 32 blocks of the requesting
 * player.
 */
package com.privezo.hivesight.network;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.util.debug.DebugHiveInfo;

/**
 * Server-to-client hive data: the vanilla {@link DebugHiveInfo} extended with a HiveSight-only
 * {@code residentCount} (occupants plus bees settled at this hive).
 */
public record HiveInfoPayload(BlockPos pos, DebugHiveInfo info, int residentCount) implements CustomPacketPayload {
    public static final Type<HiveInfoPayload> TYPE =
            new Type<>(Identifier.fromNamespaceAndPath("hivesight", "hive_info"));

    /**
     * Writes pos, then info, then residentCount, and reads them back in that same order into the
     * record constructor. Both sides must therefore use this exact codec. The count is a VarInt,
     * so values 0 to 127 take one byte.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, HiveInfoPayload> STREAM_CODEC = StreamCodec.composite(
            BlockPos.STREAM_CODEC, HiveInfoPayload::pos,
            DebugHiveInfo.STREAM_CODEC, HiveInfoPayload::info,
            ByteBufCodecs.VAR_INT, HiveInfoPayload::residentCount,
            HiveInfoPayload::new);

    @Override
    public Type<? extends CustomPacketPayload> type() {
        // Returning the shared TYPE lets the payload registry find STREAM_CODEC for this record.
        return TYPE;
    }
}

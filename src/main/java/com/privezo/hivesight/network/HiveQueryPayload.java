/*
 * Client-to-server request for the hive data at one block position. The server answers with a
 * HiveInfoPayload only when that position is loaded, within 32 blocks of the player and holds a
 * beehive. Otherwise it sends nothing back.
 */
package com.privezo.hivesight.network;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/** Client-to-server request asking for the hive data at a single position. */
public record HiveQueryPayload(BlockPos pos) implements CustomPacketPayload {
    public static final Type<HiveQueryPayload> TYPE =
            new Type<>(Identifier.fromNamespaceAndPath("hivesight", "hive_query"));

    /**
     * Encodes only the position, so the request carries no other client-side state.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, HiveQueryPayload> STREAM_CODEC = StreamCodec.composite(
            BlockPos.STREAM_CODEC, HiveQueryPayload::pos,
            HiveQueryPayload::new);

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}

/*
 * Server-to-client list of entity ids for bees flagged as homeless. The networking class registers
 * it as clientbound alongside the hive info payload.
 */
package com.privezo.hivesight.network;

import java.util.List;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/** Server-to-client list of entity ids for homeless bees. */
public record HomelessBeesPayload(List<Integer> entityIds) implements CustomPacketPayload {
    public static final Type<HomelessBeesPayload> TYPE =
            new Type<>(Identifier.fromNamespaceAndPath("hivesight", "homeless_bees"));

    /**
     * The list codec writes the element count as a VarInt and then each id as a VarInt. An empty
     * list encodes as a single zero byte and decodes back to an empty list.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, HomelessBeesPayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_INT.apply(ByteBufCodecs.list()), HomelessBeesPayload::entityIds,
            HomelessBeesPayload::new);

    @Override
    public Type<? extends CustomPacketPayload> type() {
        // The identifier behind TYPE must match on client and server for the payload to be routed.
        return TYPE;
    }
}

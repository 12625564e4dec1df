// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;

import io.netty.buffer.ByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

public record BlockPos(int x, int y, int z) {
    /**
     * Three VarInts; the game writes one packed long.
     */
    public static final StreamCodec<ByteBuf, BlockPos> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_INT, BlockPos::x,
            ByteBufCodecs.VAR_INT, BlockPos::y,
            ByteBufCodecs.VAR_INT, BlockPos::z,
            BlockPos::new);

    public BlockPos immutable() {
        return this;
    }
}

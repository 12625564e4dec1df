// Stand-in for Minecraft's DebugHiveInfo.
package net.minecraft.util.debug;

import io.netty.buffer.ByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.level.block.entity.BeehiveBlockEntity;

/**
 * Carries only the occupant count, unlike Minecraft's fuller hive record.
 */
public record DebugHiveInfo(int occupantCount) {
    public static final StreamCodec<ByteBuf, DebugHiveInfo> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_INT, DebugHiveInfo::occupantCount,
            DebugHiveInfo::new);

    public static DebugHiveInfo pack(BeehiveBlockEntity hive) {
        return new DebugHiveInfo(hive.getOccupantCount());
    }
}

// Stand-in for Minecraft's ByteBufCodecs.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

public final class ByteBufCodecs {
    /** Seven bits a byte, low bits first; the high bit says another byte follows. */
    public static final StreamCodec<ByteBuf, Integer> VAR_INT = StreamCodec.of((buf, value) -> {
        int rest = value;
        while ((rest & ~0x7F) != 0) {
            buf.writeByte(rest & 0x7F | 0x80);
            rest >>>= 7;
        }
        buf.writeByte(rest);
    }, buf -> {
        int value = 0;
        int shift = 0;
        byte b;
        // Reads on past five bytes; the game throws once a VarInt exceeds five.
        do {
            b = buf.readByte();
            value |= (b & 0x7F) << shift;
            shift += 7;
        } while ((b & 0x80) != 0);
        return value;
    });

    private ByteBufCodecs() {
    }

    public static <B extends ByteBuf, V> StreamCodec.CodecOperation<B, V, List<V>> list() {
        return element -> StreamCodec.of((buf, values) -> {
            VAR_INT.encode(buf, values.size());
            values.forEach(value -> element.encode(buf, value));
        }, buf -> {
            int count = VAR_INT.decode(buf);
            var values = new ArrayList<V>(count);
            for (int i = 0; i < count; i++) {
                values.add(element.decode(buf));
            }
            return values;
        });
    }
}

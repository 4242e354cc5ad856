// Minecraft stand-in; a tag goes as its size, then each name and value.
package net.minecraft.network.codec;

import static java.nio.charset.StandardCharsets.UTF_8;

import io.netty.buffer.ByteBuf;
import net.minecraft.nbt.CompoundTag;

public interface ByteBufCodecs {
    StreamCodec<ByteBuf, Integer> INT = StreamCodec.of(ByteBuf::writeInt, ByteBuf::readInt);
    StreamCodec<ByteBuf, Double> DOUBLE = StreamCodec.of(ByteBuf::writeDouble, ByteBuf::readDouble);
    StreamCodec<ByteBuf, CompoundTag> COMPOUND_TAG = StreamCodec.of((buffer, tag) -> {
        buffer.writeInt(tag.getAllKeys().size());
        for (String key : tag.getAllKeys()) {
            byte[] name = key.getBytes(UTF_8);
            // Each value goes as a double; Minecraft sends binary NBT that keeps each tag's type.
            buffer.writeShort(name.length).writeBytes(name).writeDouble(tag.getDouble(key));
        }
    }, buffer -> {
        CompoundTag tag = new CompoundTag();
        for (int i = buffer.readInt(); i > 0; i--) tag.putDouble(buffer.readCharSequence(buffer.readShort(), UTF_8).toString(), buffer.readDouble());
        return tag;
    });
}

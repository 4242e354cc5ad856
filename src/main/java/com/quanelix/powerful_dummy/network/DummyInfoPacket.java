/*
 * Clientbound settings for one entity: its id, a tag of attribute base values keyed by attribute
 * id, a mob type id, and a tag of other values. handle routes it through PacketHandleUtil under
 * handleDummyInfoPacket. The tests show the settings applied only on the client dist and only when
 * the id names a TestDummyEntity, with unknown or malformed attribute keys skipped.
 */
package com.quanelix.powerful_dummy.network;

import com.quanelix.powerful_dummy.utils.PacketHandleUtil;

import io.netty.buffer.ByteBuf;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.jetbrains.annotations.NotNull;

/**
 * A dummy's settings: attribute base values by attribute id, its mob type id, and other data such as
 * healMode.
 */
public record DummyInfoPacket(int id, CompoundTag map, int mobTypeId, CompoundTag otherData) implements CustomPacketPayload {
    public static final Type<DummyInfoPacket> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("powerful_dummy", "dummy_info")
    );

    public static final StreamCodec<ByteBuf, DummyInfoPacket> STREAM_CODEC = StreamCodec.of(
            (buffer, packet) -> {
                // The wire layout is int id, map tag, int mobTypeId, otherData tag. writeInt
                // returns the buffer, so each int is written just before the tag after it.
                ByteBufCodecs.COMPOUND_TAG.encode(buffer.writeInt(packet.id), packet.map);
                ByteBufCodecs.COMPOUND_TAG.encode(buffer.writeInt(packet.mobTypeId), packet.otherData);
            },
            buffer -> new DummyInfoPacket(buffer.readInt(), ByteBufCodecs.COMPOUND_TAG.decode(buffer), buffer.readInt(),
                    ByteBufCodecs.COMPOUND_TAG.decode(buffer))
    );

    @NotNull
    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public void handle(IPayloadContext context) {
        PacketHandleUtil.handleClientPacket(this, context, "handleDummyInfoPacket", DummyInfoPacket.class);
    }
}

/*
 * A clientbound damage-history payload sent as a boolean and then a double, nine bytes in all.
 * handleOnClient passes the packet, its context, the name handleDamageDataPacket and its class to
 * PacketHandleUtil.handleClientPacket.
 */
package com.quanelix.powerful_dummy.network;

import com.quanelix.powerful_dummy.utils.PacketHandleUtil;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.jetbrains.annotations.NotNull;

/**
 * A false flag adds the amount to the client's damage history; a true flag empties it.
 */
public record DamageDataPacket(boolean flag, double amount) implements CustomPacketPayload {
    public static final Type<DamageDataPacket> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("powerful_dummy", "damage_data")
    );

    /**
     * The decoder must read in the encoder's order, boolean first and then double. If one side
     * changed alone, every field after the change would be misread.
     */
    public static final StreamCodec<ByteBuf, DamageDataPacket> STREAM_CODEC = StreamCodec.of(
            (buffer, packet) -> buffer.writeBoolean(packet.flag).writeDouble(packet.amount),
            buffer -> new DamageDataPacket(buffer.readBoolean(), buffer.readDouble())
    );

    @NotNull
    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handleOnClient(DamageDataPacket packet, IPayloadContext context) {
        PacketHandleUtil.handleClientPacket(packet, context, "handleDamageDataPacket", DamageDataPacket.class);
    }
}

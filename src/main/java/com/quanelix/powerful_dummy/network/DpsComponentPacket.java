/*
 * A clientbound DPS readout carrying the last hit, damage per second, running total, combo count
 * and colour. It is encoded as three doubles then two ints, 32 bytes in all. The client side runs
 * through PacketHandleUtil under the name handleDpsComponentPacket. The tests show the values
 * reaching the overlay's readout, or the action bar when that option is on.
 */
package com.quanelix.powerful_dummy.network;

import com.quanelix.powerful_dummy.utils.PacketHandleUtil;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.jetbrains.annotations.NotNull;

public record DpsComponentPacket(double damage, double dps, double totalDamage, int combo, int color) implements CustomPacketPayload {
    public static final Type<DpsComponentPacket> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("powerful_dummy", "dps_component")
    );

    /**
     * The wire order is damage, dps, totalDamage, combo, color, and the decoder reads them back in
     * the same order. Adding a field means changing both lambdas alike.
     */
    public static final StreamCodec<ByteBuf, DpsComponentPacket> STREAM_CODEC = StreamCodec.of(
            (buffer, packet) -> buffer.writeDouble(packet.damage).writeDouble(packet.dps).writeDouble(packet.totalDamage)
                    .writeInt(packet.combo).writeInt(packet.color),
            buffer -> new DpsComponentPacket(buffer.readDouble(), buffer.readDouble(), buffer.readDouble(), buffer.readInt(), buffer.readInt())
    );

    @NotNull
    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handleOnClient(DpsComponentPacket packet, IPayloadContext context) {
        PacketHandleUtil.handleClientPacket(packet, context, "handleDpsComponentPacket", DpsComponentPacket.class);
    }
}

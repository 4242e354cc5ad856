/*
 * An empty serverbound request whose unit codec writes no bytes and decodes to a fresh instance.
 * handle replies on the same context with DamageDataPacket(true, 0). Its true flag makes the
 * client empty its history, and the 0 is not added.
 */
package com.quanelix.powerful_dummy.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.jetbrains.annotations.NotNull;

/**
 * Sent by the clear key; the server answers with a DamageDataPacket that empties the client's history.
 */
public record ClearDpsDataPacket() implements CustomPacketPayload {
    public static final Type<ClearDpsDataPacket> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("powerful_dummy", "clear_dps_data")
    );

    public static final StreamCodec<ByteBuf, ClearDpsDataPacket> STREAM_CODEC = StreamCodec.unit(new ClearDpsDataPacket());

    @NotNull
    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public void handle(IPayloadContext context) {
        context.reply(new DamageDataPacket(true, 0));
    }
}

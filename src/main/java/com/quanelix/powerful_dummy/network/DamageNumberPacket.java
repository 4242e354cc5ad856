/*
 * Carries an entity id, a damage amount and a color as a custom network payload, encoded field by
 * field and, when handled on the client, passed with a handler name to PacketHandleUtil.
 */
package com.quanelix.powerful_dummy.network;

import com.quanelix.powerful_dummy.utils.PacketHandleUtil;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.jetbrains.annotations.NotNull;

public record DamageNumberPacket(int entityId, double amount, int color) implements CustomPacketPayload {

    /**
     * The id powerful_dummy:damage_number is the key both sides use to recognise this payload.
     */
    public static final Type<DamageNumberPacket> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("powerful_dummy", "damage_number")
    );

    /**
     * Fields are written and read in the order int, double, int, giving a 4 + 8 + 4 = 16 byte
     * body.
     */
    public static final StreamCodec<ByteBuf, DamageNumberPacket> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.INT, DamageNumberPacket::entityId,
            ByteBufCodecs.DOUBLE, DamageNumberPacket::amount,
            ByteBufCodecs.INT, DamageNumberPacket::color,
            DamageNumberPacket::new
    );

    @NotNull
    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handleOnClient(DamageNumberPacket packet, IPayloadContext context) {
        // The handler is passed as the string handleDamageNumberPacket along with this class, so
        // PacketHandleUtil decides what actually runs.
        PacketHandleUtil.handleClientPacket(
                packet,
                context,
                "handleDamageNumberPacket",
                DamageNumberPacket.class
        );
    }
}

// NeoForge stand-in: each payload type's codec, handler and directions.
package net.neoforged.neoforge.network.registration;

import static net.minecraft.network.protocol.PacketFlow.*;

import java.util.*;
import java.util.function.BiConsumer;
import io.netty.buffer.ByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload.Type;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class PayloadRegistrar {
    /**
     * A repeated type overwrites the earlier one; NeoForge rejects duplicate registrations.
     */
    public static final Map<Type<?>, Registration<?>> REGISTERED = new HashMap<>();

    public record Registration<T>(StreamCodec<ByteBuf, T> codec, BiConsumer<T, IPayloadContext> handler, List<PacketFlow> flows) {}

    public <T> void playToClient(Type<?> type, StreamCodec<ByteBuf, T> codec, BiConsumer<T, IPayloadContext> handler) {
        REGISTERED.put(type, new Registration<>(codec, handler, List.of(CLIENTBOUND)));
    }

    public <T> void playToServer(Type<?> type, StreamCodec<ByteBuf, T> codec, BiConsumer<T, IPayloadContext> handler) {
        REGISTERED.put(type, new Registration<>(codec, handler, List.of(SERVERBOUND)));
    }

    public <T> void playBidirectional(Type<?> type, StreamCodec<ByteBuf, T> codec, BiConsumer<T, IPayloadContext> handler) {
        REGISTERED.put(type, new Registration<>(codec, handler, List.of(CLIENTBOUND, SERVERBOUND)));
    }
}

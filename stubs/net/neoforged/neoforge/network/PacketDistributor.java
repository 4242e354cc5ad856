// NeoForge stand-in: a loopback network through the registered codecs and handlers.
package net.neoforged.neoforge.network;

import static net.minecraft.network.protocol.PacketFlow.*;

import java.util.concurrent.CompletableFuture;
import io.netty.buffer.*;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
    public static void sendToServer(CustomPacketPayload payload) { send(payload, SERVERBOUND); }
    public static void sendToAllPlayers(CustomPacketPayload payload) { send(payload, CLIENTBOUND); }

    @SuppressWarnings("unchecked")
    private static <T> void send(CustomPacketPayload payload, PacketFlow flow) {
        var registration = (PayloadRegistrar.Registration<T>) PayloadRegistrar.REGISTERED.get(payload.type());
        if (registration == null || !registration.flows().contains(flow)) throw new IllegalStateException(payload.type() + " is not registered " + flow);
        ByteBuf buffer = Unpooled.buffer();
        registration.codec().encode(buffer, (T) payload);
        // Handled at once on the sending thread; NeoForge delivers it later on the receiver.
        registration.handler().accept(registration.codec().decode(buffer), new Context(flow));
    }

    private record Context(PacketFlow flow) implements IPayloadContext {
        public Connection connection() { return new Connection(flow); }
        /**
         * Runs the task at once; NeoForge queues it for the main thread.
         */
        public CompletableFuture<Void> enqueueWork(Runnable task) { return CompletableFuture.runAsync(task, Runnable::run); }
        public void reply(CustomPacketPayload payload) { send(payload, flow == SERVERBOUND ? CLIENTBOUND : SERVERBOUND); }
    }
}

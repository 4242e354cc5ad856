/*
 * Registers the mod's five payload types, each with its stream codec and handler, under protocol
 * version "1.0" when the mod bus fires the payload registration event.
 */
package com.quanelix.powerful_dummy.network;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@EventBusSubscriber(modid = "powerful_dummy", bus = EventBusSubscriber.Bus.MOD)
public class NetworkRegistry {
    @SubscribeEvent
    public static void register(final RegisterPayloadHandlersEvent event) {
        final PayloadRegistrar registrar = event.registrar("1.0");
        // The first three payloads go server to client only and hand off to static handleOnClient
        // methods. DummyInfoPacket may travel either way, and ClearDpsDataPacket only goes client
        // to server; these last two dispatch to the payload's own handle method.
        registrar.playToClient(DpsComponentPacket.TYPE, DpsComponentPacket.STREAM_CODEC, (payload, context) -> DpsComponentPacket.handleOnClient(payload, context));
        registrar.playToClient(DamageNumberPacket.TYPE, DamageNumberPacket.STREAM_CODEC, (payload, context) -> DamageNumberPacket.handleOnClient(payload, context));
        registrar.playToClient(DamageDataPacket.TYPE, DamageDataPacket.STREAM_CODEC, (payload, context) -> DamageDataPacket.handleOnClient(payload, context));
        registrar.playBidirectional(DummyInfoPacket.TYPE, DummyInfoPacket.STREAM_CODEC, (payload, context) -> payload.handle(context));
        registrar.playToServer(ClearDpsDataPacket.TYPE, ClearDpsDataPacket.STREAM_CODEC, (payload, context) -> payload.handle(context));
    }
}

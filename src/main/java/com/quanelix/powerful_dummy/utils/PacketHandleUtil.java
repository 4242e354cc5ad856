/*
 * Runs a named client packet handler on the main thread via enqueueWork. The client utility class
 * is resolved by name at run time, so it is loaded only on a client.
 */
package com.quanelix.powerful_dummy.utils;

import com.quanelix.powerful_dummy.Powerful_dummy;

import java.lang.reflect.Method;

import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public final class PacketHandleUtil {
    private static final String CLIENT_UTIL_CLASS = "com.quanelix.powerful_dummy.client.PacketClientUtil";

    private PacketHandleUtil() {}

    public static <T> void handleClientPacket(T packet, IPayloadContext context, String methodName, Class<T> packetClass) {
        context.enqueueWork(() -> {
            if (!FMLEnvironment.dist.isClient()) {
                return;
            }
            try {
                final Class<?> clientUtilClass = Class.forName(CLIENT_UTIL_CLASS);
                // The target must be public and static with exactly the parameters (packetClass,
                // IPayloadContext), for example handleDamageDataPacket with
                // DamageDataPacket.class; otherwise the lookup throws and is rethrown wrapped.
                final Method method = clientUtilClass.getMethod(methodName, packetClass, IPayloadContext.class);
                method.invoke(null, packet, context);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Failed to invoke client packet handler: " + methodName, e);
            }
        }).exceptionally(e -> {
            Powerful_dummy.LOGGER.error("Failed to handle client packet {}", methodName, e);
            return null;
        });
    }
}

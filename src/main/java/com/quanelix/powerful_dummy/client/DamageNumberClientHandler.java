/*
 * Client-only handler that logs an incoming damage number at debug level, then passes the entity
 * id, amount and color unchanged to DamageNumberRenderer.addDamageNumber.
 */
package com.quanelix.powerful_dummy.client;

import com.quanelix.powerful_dummy.Powerful_dummy;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public final class DamageNumberClientHandler {

    private DamageNumberClientHandler() {}

    public static void handle(int entityId, double amount, int color) {
        // Hex color is unpadded, so 0x00FF00 logs as 0xff00.
        Powerful_dummy.LOGGER.debug("[DamageNumber] Client received entityId={}, amount={}, color=0x{}",
                entityId, amount, Integer.toHexString(color));
        DamageNumberRenderer.addDamageNumber(entityId, amount, color);
    }
}

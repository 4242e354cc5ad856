/*
 * Formats the readout as one coloured line with one decimal per value, so 4, 2 and 8 give "Damage:
 * 4.0 | DPS: 2.0 | Total: 8.0".
 */
package com.quanelix.powerful_dummy.utils;

import net.minecraft.network.chat.Component;

public final class DummyEventUtils {
    private DummyEventUtils() {}

    public static Component getInfoComponent(double damage, double dps, double totalDamage, int color) {
        return Component.literal(String.format("Damage: %.1f | DPS: %.1f | Total: %.1f", damage, dps, totalDamage)).withColor(color);
    }
}

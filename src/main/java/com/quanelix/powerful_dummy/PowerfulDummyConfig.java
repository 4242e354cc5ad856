/*
 * Holds one client option, whether the DPS readout goes to the action bar instead of the overlay.
 * Each config event on the mod bus copies its value into a plain static field.
 */
package com.quanelix.powerful_dummy;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

@EventBusSubscriber(modid = Powerful_dummy.MODID, bus = EventBusSubscriber.Bus.MOD)
public class PowerfulDummyConfig {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
    // Off: the DPS readout is drawn by the overlay; on: it goes to the action bar.
    private static final ModConfigSpec.BooleanValue USE_ACTIONBAR_TO_SHOW_DATA = BUILDER.define("useActionbarToShowData", false);
    public static final ModConfigSpec SPEC = BUILDER.build();

    /**
     * This is copied from the spec only in onLoad, so it reads false until a config event reaches
     * this class.
     */
    public static boolean useActionbarToShowData;

    @SubscribeEvent
    public static void onLoad(ModConfigEvent event) {
        useActionbarToShowData = USE_ACTIONBAR_TO_SHOW_DATA.get();
    }
}

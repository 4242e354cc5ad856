/*
 * Mod entry point. The constructor registers PowerfulDummyConfig.SPEC as the CLIENT config on the
 * given container, and MODID names the mod for its annotation, its logger and the subscriber
 * annotations.
 */
package com.quanelix.powerful_dummy;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(Powerful_dummy.MODID)
public class Powerful_dummy {
    public static final String MODID = "powerful_dummy";
    public static final Logger LOGGER = LoggerFactory.getLogger(MODID);

    public Powerful_dummy(IEventBus modEventBus, ModContainer modContainer) {
        modContainer.registerConfig(ModConfig.Type.CLIENT, PowerfulDummyConfig.SPEC);
    }
}

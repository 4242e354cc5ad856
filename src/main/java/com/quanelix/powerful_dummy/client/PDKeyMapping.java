/*
 * Defines one client key mapping that is active only in game and grouped under the mod's key
 * category. It is registered when the client mod bus fires the key-mapping registration event.
 */
package com.quanelix.powerful_dummy.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.settings.KeyConflictContext;
import org.lwjgl.glfw.GLFW;

@EventBusSubscriber(modid = "powerful_dummy", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public final class PDKeyMapping {
    /**
     * GLFW_KEY_UNKNOWN leaves the mapping unbound until the player assigns a key in the controls
     * menu.
     */
    public static final KeyMapping CLEAR_DPS_DATA = new KeyMapping(
            "key.powerful_dummy.cleardps",
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_UNKNOWN,
            "key.categories.powerful_dummy"
    );

    private PDKeyMapping() {}

    @SubscribeEvent
    public static void registerKeys(RegisterKeyMappingsEvent event) {
        event.register(CLEAR_DPS_DATA);
    }
}

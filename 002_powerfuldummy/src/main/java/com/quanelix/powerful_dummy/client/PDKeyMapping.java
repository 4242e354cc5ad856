package com.quanelix.powerful_dummy.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.neoforged.neoforge.client.settings.KeyConflictContext;
import org.lwjgl.glfw.GLFW;

/**
 * Holds client key bindings; the clear-DPS key ships unbound and only reacts while in game.
 */
public final class PDKeyMapping {
    public static final KeyMapping CLEAR_DPS_DATA = new KeyMapping(
            "key.powerful_dummy.cleardps",
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_UNKNOWN,
            "key.categories.powerful_dummy"
    );

    private PDKeyMapping() {}
}

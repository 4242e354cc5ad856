// Minecraft stand-in.
package net.minecraft.client;

import java.util.*;
import com.mojang.blaze3d.platform.InputConstants;
import net.neoforged.neoforge.client.settings.KeyConflictContext;

public class KeyMapping {
    public static final Set<KeyMapping> REGISTERED = new HashSet<>();
    private int clicks;

    public KeyMapping(String name, KeyConflictContext context, InputConstants.Type type, int key, String category) {}

    /**
     * Counts only registered mappings here; Minecraft's click is static and keyed by input.
     */
    public void click() {
        if (REGISTERED.contains(this)) clicks++;
    }

    public boolean consumeClick() {
        if (clicks == 0) return false;
        clicks--;
        return true;
    }
}

// Minecraft stand-in.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
    private final Map<String, Number> values = new LinkedHashMap<>();

    public void putDouble(String key, double value) { values.put(key, value); }
    public double getDouble(String key) { return values.getOrDefault(key, 0).doubleValue(); }
    /**
     * Truncates toward zero; Minecraft floors a stored double.
     */
    public int getInt(String key) { return values.getOrDefault(key, 0).intValue(); }
    public Set<String> getAllKeys() { return values.keySet(); }
}

// NeoForge stand-in: a value missing from the config gives its default.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.Config;

public class ModConfigSpec {
    public Config config = Config.inMemory();

    public static class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();

        public BooleanValue define(String path, boolean defaultValue) { return new BooleanValue(spec, path, defaultValue); }
        public ModConfigSpec build() { return spec; }
    }

    public record BooleanValue(ModConfigSpec spec, String path, boolean defaultValue) {
        /**
         * Falls back to the default even before loading; NeoForge throws then.
         */
        public boolean get() { return spec.config.get(path) instanceof Boolean value ? value : defaultValue; }
    }
}

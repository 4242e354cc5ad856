// NeoForge stand-in: registerConfig loads config/<modid>-<type>.toml, then posts ModConfigEvent.
package net.neoforged.fml;

import java.nio.file.*;
import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

public record ModContainer(String modId, IEventBus modBus) {
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        Path file = Path.of("config", modId + "-" + type.name().toLowerCase() + ".toml");
        // A missing file gives an empty config here; NeoForge writes one with defaults.
        spec.config = Files.exists(file) ? new TomlParser().parse(file, FileNotFoundAction.THROW_ERROR) : Config.inMemory();
        modBus.post(new ModConfigEvent());
    }
}

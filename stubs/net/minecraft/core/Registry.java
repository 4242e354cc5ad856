// Minecraft stand-in.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public record Registry<T>(Map<ResourceLocation, Holder<T>> holders) {
    public Optional<Holder<T>> getHolder(ResourceLocation id) { return Optional.ofNullable(holders.get(id)); }
}

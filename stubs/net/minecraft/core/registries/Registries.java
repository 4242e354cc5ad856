// Minecraft stand-in.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.minecraft.world.entity.ai.attributes.Attribute;

public class Registries {
    public static final ResourceKey<Registry<Attribute>> ATTRIBUTE = new ResourceKey<>(ResourceLocation.parse("attribute"));
}

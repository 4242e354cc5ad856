// Minecraft stand-in: in the obfuscated form the mixin calls.
package net.minecraft.world.entity.ai.attributes;

public record AttributeModifier(String name, double m_22218_, Operation m_22217_) {
    public enum Operation { ADDITION, MULTIPLY_BASE, MULTIPLY_TOTAL }
}

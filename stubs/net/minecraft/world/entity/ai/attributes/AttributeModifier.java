// Minecraft stand-in.
package net.minecraft.world.entity.ai.attributes;

public record AttributeModifier(String name, double amount, Operation operation) {
    public enum Operation { ADDITION, MULTIPLY_BASE, MULTIPLY_TOTAL }

    public double getAmount() { return amount; }

    public Operation getOperation() { return operation; }
}

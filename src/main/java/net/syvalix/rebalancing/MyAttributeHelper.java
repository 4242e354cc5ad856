/*
 * Sums the amounts of attribute modifiers by operation type: one total for ADDITION modifiers and
 * one for MULTIPLY_BASE modifiers. Callers use the shared static instance.
 */
package net.syvalix.rebalancing;

import java.util.Collection;

import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class MyAttributeHelper {
    public static MyAttributeHelper INSTANCE = new MyAttributeHelper();
    /**
     * Keeps only ADDITION modifiers and adds their amounts, so an empty collection gives 0.0. For
     * example, +2, +3 and a MULTIPLY_BASE 0.5 give 5.0.
     */
    public double getAdditionAmount(Collection<AttributeModifier> modifiers) {
        return modifiers.stream()
                .filter(
                        modifier -> modifier.getOperation().equals(AttributeModifier.Operation.ADDITION)
                )
                .mapToDouble(
                        AttributeModifier::getAmount
                )
                .sum();
    }
    /**
     * Same summing, limited to MULTIPLY_BASE modifiers: 0.5 and 0.25 give 0.75.
     */
    public double getMultiplyBaseAmount(Collection<AttributeModifier> modifiers) {
        return modifiers.stream()
                .filter(
                        modifier -> modifier.getOperation().equals(AttributeModifier.Operation.MULTIPLY_BASE)
                )
                .mapToDouble(
                        AttributeModifier::getAmount
                )
                .sum();
    }
}

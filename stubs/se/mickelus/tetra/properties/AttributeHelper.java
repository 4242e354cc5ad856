// Tetra stand-in.
package se.mickelus.tetra.properties;

import java.util.Collection;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class AttributeHelper {
    /**
     * Returns input unchanged; Tetra merges modifiers.
     */
    public static Collection<AttributeModifier> collapse(Collection<AttributeModifier> modifiers) { return modifiers; }

    public static double getMultiplyAmount(Collection<AttributeModifier> modifiers) {
        return modifiers.stream().filter(modifier -> modifier.getOperation() == AttributeModifier.Operation.MULTIPLY_TOTAL)
                .mapToDouble(modifier -> 1 + modifier.getAmount()).reduce(1, (a, b) -> a * b);
    }
}

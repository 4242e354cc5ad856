// Tetra stand-in.
package se.mickelus.tetra.properties;

import java.util.Collection;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class AttributeHelper {
    public static Collection<AttributeModifier> collapse(Collection<AttributeModifier> modifiers) { return modifiers; }

    public static double getMultiplyAmount(Collection<AttributeModifier> modifiers) {
        return modifiers.stream().filter(modifier -> modifier.m_22217_() == AttributeModifier.Operation.MULTIPLY_TOTAL)
                .mapToDouble(modifier -> 1 + modifier.m_22218_()).reduce(1, (a, b) -> a * b);
    }
}

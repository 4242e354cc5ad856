package net.syvalix.rebalancing;

import static net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import example.Main;
import java.util.List;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import org.junit.jupiter.api.Test;

class AttributeHelperMixinTest {
    static AttributeModifier modifier(double amount, AttributeModifier.Operation operation) {
        return new AttributeModifier("", amount, operation);
    }

    @Test
    void collapseKeepsOneModifierPerOperation() throws Exception {
        assertEquals(List.of(new AttributeModifier("tetra.stats.addition", 5, ADDITION), new AttributeModifier("tetra.stats.multiply.base", 0.5, MULTIPLY_BASE),
                        new AttributeModifier("tetra.stats.multiply", 2, MULTIPLY_TOTAL)),
                Main.collapse(modifier(2, ADDITION), modifier(3, ADDITION), modifier(0.2, MULTIPLY_BASE),
                        modifier(0.3, MULTIPLY_BASE), modifier(0.5, MULTIPLY_TOTAL), modifier(1, MULTIPLY_TOTAL)));
    }

    @Test
    void aZeroSumAndAMultiplyProductOfOneGiveNoModifier() throws Exception {
        assertEquals(List.of(), Main.collapse(modifier(2, ADDITION), modifier(-2, ADDITION),
                modifier(0, MULTIPLY_BASE), modifier(1, MULTIPLY_TOTAL), modifier(-0.5, MULTIPLY_TOTAL)));
    }
}

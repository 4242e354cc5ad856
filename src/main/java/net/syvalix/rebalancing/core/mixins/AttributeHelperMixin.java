/*
 * Takes over AttributeHelper.collapse through a Mixin injection at the head of that method,
 * building the result itself and cancelling the original body. The addition and multiply-base
 * totals come from MyAttributeHelper. The multiply-total factor comes from
 * AttributeHelper.getMultiplyAmount.
 */
package net.syvalix.rebalancing.core.mixins;

import java.util.Collection;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.syvalix.rebalancing.MyAttributeHelper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import se.mickelus.tetra.properties.AttributeHelper;

/**
 * The Mixin framework weaves the handler below into AttributeHelper. The handler is static because
 * the collapse method it intercepts is static.
 */
@Mixin(value = AttributeHelper.class)
public class AttributeHelperMixin {
    // Collapses the modifiers into at most one addition, one multiply-base and one multiply-total modifier
    @Inject(method = "collapse", at = @At("HEAD"), cancellable = true)
    private static void reCollapse(Collection<AttributeModifier> modifiers, CallbackInfoReturnable<Collection<AttributeModifier>> cir) {
        // Each total becomes an Optional that is emptied when the total is zero, and only present
        // values are collected, in the order addition, multiply-base, multiply-total, so the
        // returned list can be empty. The multiply factor has 1 subtracted before the zero check:
        // a factor of 1.2 becomes a MULTIPLY_TOTAL amount of 0.2, and a factor of exactly 1 adds
        // nothing.
        cir.setReturnValue(Stream.of(
                        Optional.of(MyAttributeHelper.INSTANCE.getAdditionAmount(modifiers))
                                .filter(amount -> amount != 0)
                                .map(amount -> new AttributeModifier("tetra.stats.addition", amount, AttributeModifier.Operation.ADDITION)),

                        Optional.of(MyAttributeHelper.INSTANCE.getMultiplyBaseAmount(modifiers))
                                .filter(amount -> amount != 0)
                                .map(amount -> new AttributeModifier("tetra.stats.multiply.base", amount, AttributeModifier.Operation.MULTIPLY_BASE)),

                        Optional.of(AttributeHelper.getMultiplyAmount(modifiers))
                                .map(amount -> amount - 1)
                                .filter(amount -> amount != 0)
                                .map(amount -> new AttributeModifier("tetra.stats.multiply", amount, AttributeModifier.Operation.MULTIPLY_TOTAL)))
                .filter(Optional::isPresent)
                .map(Optional::get)
                .collect(Collectors.toList()));
    }
}

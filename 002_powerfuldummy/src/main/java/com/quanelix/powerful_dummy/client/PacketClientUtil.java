/*
 * Applies server-sent combat and dummy data on the client. The DPS handler feeds either the
 * on-screen overlay or an action-bar message, depending on a config flag. The damage-data handler
 * adds to or clears the overlay's shared damage history. The dummy-info handler copies attribute
 * base values, mob type and heal mode onto the matching dummy entity.
 */
package com.quanelix.powerful_dummy.client;

import com.quanelix.powerful_dummy.PowerfulDummyConfig;
import com.quanelix.powerful_dummy.client.overlay.DpsOverlay;
import com.quanelix.powerful_dummy.entity.TestDummyEntity;
import com.quanelix.powerful_dummy.network.DamageDataPacket;
import com.quanelix.powerful_dummy.network.DpsComponentPacket;
import com.quanelix.powerful_dummy.network.DummyInfoPacket;
import com.quanelix.powerful_dummy.utils.DummyEventUtils;
import com.quanelix.powerful_dummy.utils.MobTypeHelper;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public final class PacketClientUtil {
    private PacketClientUtil() {}

    public static void handleDpsComponentPacket(final DpsComponentPacket data, final IPayloadContext context) {
        // Each handler returns early unless the connection's reception side is the client.
        if (!context.connection().getDirection().getReceptionSide().isClient()) {
            return;
        }
        // With the action bar turned off, the overlay receives every value including combo; the
        // action-bar path passes no combo.
        if (!PowerfulDummyConfig.useActionbarToShowData) {
            DpsOverlay.displayText(data.damage(), data.dps(), data.totalDamage(), data.combo(), data.color());
            return;
        }

        final var minecraft = Minecraft.getInstance();
        if (minecraft.player != null) {
            // The second argument true shows the message in the action bar rather than in chat.
            minecraft.player.displayClientMessage(
                    DummyEventUtils.getInfoComponent(data.damage(), data.dps(), data.totalDamage(), data.color()),
                    true
            );
        }
    }

    public static void handleDamageDataPacket(final DamageDataPacket data, final IPayloadContext context) {
        if (!context.connection().getDirection().getReceptionSide().isClient()) {
            return;
        }
        // A set flag means reset: the history is cleared and the packet's amount is not recorded.
        if (data.flag()) {
            DpsOverlay.getDamageHistory().clean();
            return;
        }
        DpsOverlay.getDamageHistory().addDamage(data.amount());
    }

    public static void handleDummyInfoPacket(final DummyInfoPacket data, final IPayloadContext context) {
        if (!context.connection().getDirection().getReceptionSide().isClient()) {
            return;
        }

        final var mc = Minecraft.getInstance();
        final var level = mc.level;
        if (level == null) {
            return;
        }

        final var entity = level.getEntity(data.id());
        // Ids that resolve to another entity type, or to a removed dummy, are ignored.
        if (!(entity instanceof TestDummyEntity testDummy) || testDummy.isRemoved()) {
            return;
        }

        // Each map key is read as an attribute id, and its double value becomes that attribute's
        // base value on the dummy.
        for (final var attributeKey : data.map().getAllKeys()) {
            // Any exception while parsing or applying one key is swallowed, so the remaining keys
            // are still applied.
            try {
                final var rl = ResourceLocation.parse(attributeKey);
                final var value = data.map().getDouble(attributeKey);
                final var attributeHolder = level.registryAccess().registry(Registries.ATTRIBUTE)
                        .flatMap(r -> r.getHolder(rl))
                        .orElse(null);
                testDummy.level().registryAccess().registry(Registries.ATTRIBUTE)
                        .ifPresent(attributes -> testDummy.getAttribute(attributeHolder).setBaseValue(value));
            } catch (Exception ignored) {
                // Unknown or missing attributes are skipped
            }
        }

        // These are set after the attribute loop, so they apply even if every attribute key
        // failed.
        testDummy.setMobType(MobTypeHelper.fromId(data.mobTypeId()));
        testDummy.setHealMode(data.otherData().getInt("healMode"));
    }
}

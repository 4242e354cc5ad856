/*
 * Client-side handlers for four mod payloads, each of which first returns unless the receiving
 * side is the client. DPS readouts go either to the overlay or to the action bar, depending on
 * configuration. Damage-history packets either reset the overlay's history or add to it. Damage
 * numbers are forwarded to DamageNumberRenderer, and dummy-info packets copy attribute base
 * values, mob type and heal mode onto the matching test dummy.
 */
package com.quanelix.powerful_dummy.client;

import com.quanelix.powerful_dummy.PowerfulDummyConfig;
import com.quanelix.powerful_dummy.client.overlay.DpsOverlay;
import com.quanelix.powerful_dummy.entity.TestDummyEntity;
import com.quanelix.powerful_dummy.network.DamageDataPacket;
import com.quanelix.powerful_dummy.network.DamageNumberPacket;
import com.quanelix.powerful_dummy.network.DpsComponentPacket;
import com.quanelix.powerful_dummy.network.DummyInfoPacket;
import com.quanelix.powerful_dummy.utils.DummyEventUtils;
import com.quanelix.powerful_dummy.utils.MobTypeHelper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public final class PacketClientUtil {
    private PacketClientUtil() {
    }

    public static void handleDpsComponentPacket(DpsComponentPacket packet, IPayloadContext context) {
        if (!context.connection().getDirection().getReceptionSide().isClient()) {
            return;
        }

        // With the action bar disabled, the overlay gets the full set including combo; the
        // action-bar path below omits combo.
        if (!PowerfulDummyConfig.useActionbarToShowData) {
            DpsOverlay.displayText(
                    packet.damage(),
                    packet.dps(),
                    packet.totalDamage(),
                    packet.combo(),
                    packet.color()
            );
            return;
        }

        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft.player != null) {
            // The second argument true sends the message to the action bar rather than to chat.
            minecraft.player.displayClientMessage(
                    DummyEventUtils.getInfoComponent(
                            packet.damage(),
                            packet.dps(),
                            packet.totalDamage(),
                            packet.color()
                    ),
                    true
            );
        }
    }

    public static void handleDamageDataPacket(DamageDataPacket packet, IPayloadContext context) {
        if (!context.connection().getDirection().getReceptionSide().isClient()) {
            return;
        }

        // A set flag means reset, and the packet's amount is then ignored.
        if (packet.flag()) {
            DpsOverlay.getDamageHistory().clean();
        } else {
            DpsOverlay.getDamageHistory().addDamage(packet.amount());
        }
    }

    public static void handleDamageNumberPacket(DamageNumberPacket packet, IPayloadContext context) {
        if (!context.connection().getDirection().getReceptionSide().isClient()) {
            return;
        }

        DamageNumberRenderer.addDamageNumber(packet.entityId(), packet.amount(), packet.color());
    }

    public static void handleDummyInfoPacket(DummyInfoPacket packet, IPayloadContext context) {
        if (!context.connection().getDirection().getReceptionSide().isClient()) {
            return;
        }

        Minecraft mc = Minecraft.getInstance();
        ClientLevel level = mc.level;
        if (level == null) {
            return;
        }

        // An unknown id or a non-dummy entity is ignored without error.
        Entity entity = level.getEntity(packet.id());
        if (!(entity instanceof TestDummyEntity testDummy) || testDummy.isRemoved()) {
            return;
        }

        // Each key is an attribute id, and its double value replaces that attribute's base value
        // on the dummy.
        for (String attributeKey : packet.map().getAllKeys()) {
            try {
                ResourceLocation rl = ResourceLocation.parse(attributeKey);
                double value = packet.map().getDouble(attributeKey);

                // Ids missing from the attribute registry are skipped through the empty Optional.
                // Other failures are caught per key, so the remaining keys still apply.
                testDummy.level().registryAccess().registry(Registries.ATTRIBUTE)
                        .flatMap(r -> r.getHolder(rl))
                        .ifPresent(holder -> testDummy.getAttribute(holder).setBaseValue(value));
            } catch (Exception ignored) {
                // Invalid keys or attributes the dummy lacks are skipped
            }
        }

        // Mob type and heal mode are applied after the attributes, whatever happened to individual
        // keys; a missing healMode entry reads as 0.
        testDummy.setMobType(MobTypeHelper.fromId(packet.mobTypeId()));
        testDummy.setHealMode(packet.otherData().getInt("healMode"));
    }
}

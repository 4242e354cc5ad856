/*
 * Tests that drive the mod through Main. Each starts from a booted client with a fresh level,
 * player and dummy, sends payloads as the server would, then checks the GUI, the world-space
 * number buffer, the action bar, the dummy and the damage history. They share Minecraft's single
 * instance and static registries, so start must reset them. Further tests cover payload
 * registration, the KubeJS event group and the attribute modifier collapse.
 */
package com.quanelix.powerful_dummy;

import static net.minecraft.network.protocol.PacketFlow.*;
import static net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.*;
import static net.neoforged.neoforge.client.event.RenderLevelStageEvent.Stage.*;
import static org.junit.jupiter.api.Assertions.*;

import com.quanelix.powerful_dummy.client.PDKeyMapping;
import com.quanelix.powerful_dummy.client.overlay.DpsOverlay;
import com.quanelix.powerful_dummy.entity.TestDummyEntity;
import com.quanelix.powerful_dummy.impl.DummyCustomJS;
import com.quanelix.powerful_dummy.network.*;
import com.quanelix.powerful_dummy.utils.MobTypeHelper;
import example.Main;
import java.nio.file.*;
import java.util.List;
import net.minecraft.client.*;
import net.minecraft.client.renderer.MultiBufferSource.Text;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import org.junit.jupiter.api.*;

class ModTest {
    final Minecraft minecraft = Minecraft.getInstance();
    /**
     * This is the same list object the number rendering fills, fetched once, so start clears it in
     * place rather than replacing it.
     */
    final List<Text> numbers = minecraft.renderBuffers().bufferSource().drawn;
    TestDummyEntity dummy;

    @BeforeEach
    void start() {
        // This is set before boot because boot registers only subscribers whose dists include it.
        // One test switches it to DEDICATED_SERVER, so it is reset every time.
        FMLEnvironment.dist = Dist.CLIENT;
        // boot adds to these static sets on every call, so without clearing them the registrations
        // from earlier tests would remain.
        PayloadRegistrar.REGISTERED.clear();
        KeyMapping.REGISTERED.clear();
        minecraft.level = null;
        Main.boot();
        tick(1);
        dummy = Main.world();
        // The list is shared across tests, so numbers drawn earlier are removed here.
        numbers.clear();
        // A true flag empties the static damage history left over from an earlier test.
        send(new DamageDataPacket(true, 0));
    }

    static void send(CustomPacketPayload payload) {
        PacketDistributor.sendToAllPlayers(payload);
    }

    static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) Main.gameBus.post(new ClientTickEvent.Post());
    }

    static void render(RenderLevelStageEvent.Stage stage) {
        // Only AFTER_ENTITIES draws numbers; the shadow test shows AFTER_SKY adding nothing.
        Main.gameBus.post(new RenderLevelStageEvent(stage, runsNormally -> 0));
    }

    /**
     * Flattens the texts into alternating text and colour, so a shadow-then-text pair compares in
     * one assertion.
     */
    static List<?> drawn(List<Text> texts) {
        return texts.stream().flatMap(text -> List.of(text.text(), text.color()).stream()).toList();
    }

    /**
     * Two keys match no attribute ("Bad Id!" is not a valid id, and minecraft:unknown is not
     * registered), and only generic.armor 10 should apply. Mob type id is 1 and healMode is 2.
     */
    static DummyInfoPacket info(int id) {
        CompoundTag values = new CompoundTag(), other = new CompoundTag();
        values.putDouble("Bad Id!", 1);
        values.putDouble("minecraft:unknown", 1);
        values.putDouble("generic.armor", 10);
        other.putDouble("healMode", 2);
        return new DummyInfoPacket(id, values, 1, other);
    }

    static AttributeModifier modifier(double amount, AttributeModifier.Operation operation) {
        // The id is left empty because the collapsed results carry their own tetra.stats ids.
        return new AttributeModifier("", amount, operation);
    }

    @Test
    void theConfigFileTurnsTheActionBarOn() throws Exception {
        Path file = Files.createDirectories(Path.of("config")).resolve("powerful_dummy-client.toml");
        Files.writeString(file, "useActionbarToShowData = true");
        try {
            Main.boot();
        } finally {
            Files.delete(file);
        }
        // Combo and colour are not part of the action-bar text; it is the same formatted line as
        // the overlay's first row.
        send(new DpsComponentPacket(4, 2, 8, 3, 0));
        assertEquals("Damage: 4.0 | DPS: 2.0 | Total: 8.0", minecraft.player.actionBar.getString());
    }

    @Test
    void theFivePayloadsAreRegisteredOneWayOrBoth() {
        // The three payloads that feed the display are clientbound only, DummyInfoPacket goes both
        // ways, and the clear request is serverbound only.
        assertEquals(List.of(List.of(CLIENTBOUND), List.of(CLIENTBOUND), List.of(CLIENTBOUND), List.of(CLIENTBOUND, SERVERBOUND), List.of(SERVERBOUND)),
                List.of(DpsComponentPacket.TYPE, DamageDataPacket.TYPE, DamageNumberPacket.TYPE, DummyInfoPacket.TYPE, ClearDpsDataPacket.TYPE)
                        .stream().map(type -> PayloadRegistrar.REGISTERED.get(type).flows()).toList());
    }

    @Test
    void aDamageNumberRisesAfterEntitiesShadowFirstThenFadesAndGoes() {
        // The alpha byte 0x12 is replaced: the text is drawn at full alpha as 0xFFFF0000.
        send(new DamageNumberPacket(dummy.getId(), 7.5, 0x12FF0000));
        render(AFTER_SKY);
        Main.frame();
        // The shadow comes first in 0xBF000000, then the text. With the camera at the origin, the
        // text's matrix has a y translation near 1.1.
        assertEquals(List.of("7.5", 0xBF000000, "7.5", 0xFFFF0000), drawn(numbers));
        assertEquals(1.1, numbers.get(1).pose().m31(), 0.2);
        // With one tick per frame, 26 ticks have now passed, and the second pair, entries 4 to 8,
        // fades to 0x80 text and 0x60 shadow. By 30 ticks the number is gone, so numbers keeps
        // only the four entries from the first two frames.
        tick(24);
        Main.frame();
        assertEquals(List.of("7.5", 0x60000000, "7.5", 0x80FF0000), drawn(numbers).subList(4, 8));
        tick(3);
        Main.frame();
        assertEquals(4, numbers.size());
    }

    @Test
    void badAmountsAreDroppedAndThe65thNumberPushesOutTheOldest() {
        // Zero, negative, NaN and infinite amounts draw nothing.
        for (double amount : new double[] {0, -1, Double.NaN, Double.POSITIVE_INFINITY}) send(new DamageNumberPacket(dummy.getId(), amount, 0));
        // Only 64 numbers are kept, so 1 is pushed out: 2.0 is drawn first and 65.0 last, two
        // entries each, 128 in all.
        for (int amount = 1; amount <= 65; amount++) send(new DamageNumberPacket(dummy.getId(), amount, 0));
        Main.frame();
        assertEquals(List.of(128, "2.0", "65.0"), List.of(numbers.size(), numbers.get(0).text(), numbers.get(127).text()));
    }

    @Test
    void numbersGoWithTheirEntityOrWithTheLevel() {
        send(new DamageNumberPacket(dummy.getId(), 1, 0));
        // The discarded dummy's number goes on the tick. The new dummy's number goes when a render
        // finds no level, so the final render draws nothing.
        dummy.discard();
        tick(1);
        send(new DamageNumberPacket(Main.world().getId(), 1, 0));
        var level = minecraft.level;
        minecraft.level = null;
        render(AFTER_ENTITIES);
        minecraft.level = level;
        render(AFTER_ENTITIES);
        assertTrue(numbers.isEmpty());
    }

    @Test
    void theOverlayDrawsTheDpsReadoutInThePacketsColour() {
        // With the option at its default of false, the readout and combo use the packet colour,
        // the empty history adds no lines, and the action bar stays unset.
        send(new DpsComponentPacket(4, 2, 8, 3, 0x00FF00));
        assertEquals(List.of("Damage: 4.0 | DPS: 2.0 | Total: 8.0", 0x00FF00, "Combo: 3", 0x00FF00), drawn(Main.frame()));
        assertNull(minecraft.player.actionBar);
    }

    @Test
    void theHistoryShowsTheLatestFiveAmountsUntilEmptied() {
        // Without a readout the overlay draws nothing, history included, so a readout is set
        // first.
        send(new DpsComponentPacket(1, 1, 1, 1, 0));
        // Amounts 1 to 6 are stored newest first, and skipping the readout and combo rows leaves
        // the five newest.
        for (int amount = 1; amount <= 6; amount++) send(new DamageDataPacket(false, amount));
        assertEquals(List.of("6.0", "5.0", "4.0", "3.0", "2.0"), Main.frame().stream().skip(2).map(Text::text).toList());
        // A true flag empties the history whatever its amount, leaving only the two readout rows.
        send(new DamageDataPacket(true, 5));
        assertEquals(2, Main.frame().size());
    }

    @Test
    void theClearKeyHasTheServerEmptyTheHistory() {
        send(new DamageDataPacket(false, 3));
        // The click counts because boot registered the mapping. The tick sends the clear request,
        // and its reply has already emptied the history when the tick returns.
        PDKeyMapping.CLEAR_DPS_DATA.click();
        tick(1);
        assertEquals(List.of(), DpsOverlay.getDamageHistory().getLatest(1));
    }

    @Test
    void dummyInfoSetsTheDummysKnownAttributesMobTypeAndHealMode() {
        // Armor 10 comes through the bare generic.armor key, id 1 is read as UNDEAD, and heal mode
        // 2 arrives as the double 2.0. The invalid and unknown keys are passed over without
        // failing.
        send(info(dummy.getId()));
        assertEquals(List.of(10.0, MobTypeHelper.UNDEAD, 2), List.of(dummy.getAttribute(Main.ARMOR).getBaseValue(), dummy.getMobType(), dummy.getHealMode()));
    }

    @Test
    void dummyInfoActsOnlyOnAClientAndOnlyForADummy() {
        // There are three sends that must change nothing: one toward the server, one aimed at the
        // player rather than a dummy, and one received with the dist set to dedicated server.
        PacketDistributor.sendToServer(info(dummy.getId()));
        send(info(minecraft.player.getId()));
        FMLEnvironment.dist = Dist.DEDICATED_SERVER;
        send(info(dummy.getId()));
        assertEquals(List.of(0.0, 0.0, MobTypeHelper.UNDEFINED),
                List.of(dummy.getAttribute(Main.ARMOR).getBaseValue(), minecraft.player.getAttribute(Main.ARMOR).getBaseValue(), dummy.getMobType()));
    }

    @Test
    void kubeJsGetsTheDummyEventsGroup() throws Exception {
        // The plugin list resource must name a plugin that registers the DummyEvents group with a
        // custom handler of type DummyCustomJS.
        assertEquals(DummyCustomJS.class, Main.loadKubeJSPlugins().groups.get("DummyEvents").handlers.get("custom").eventType().get());
    }

    @Test
    void collapseKeepsOneModifierPerOperation() throws Exception {
        // Additions sum to 2 + 3 = 5, multiply-base sums to 0.2 + 0.3 = 0.5, and multiply-total
        // combines as (1 + 0.5)(1 + 1) − 1 = 2.
        assertEquals(List.of(new AttributeModifier("tetra.stats.addition", 5, ADDITION), new AttributeModifier("tetra.stats.multiply.base", 0.5, MULTIPLY_BASE),
                        new AttributeModifier("tetra.stats.multiply", 2, MULTIPLY_TOTAL)),
                Main.collapse(modifier(2, ADDITION), modifier(3, ADDITION), modifier(0.2, MULTIPLY_BASE),
                        modifier(0.3, MULTIPLY_BASE), modifier(0.5, MULTIPLY_TOTAL), modifier(1, MULTIPLY_TOTAL)));
    }

    @Test
    void aZeroSumAndAMultiplyProductOfOneGiveNoModifier() throws Exception {
        // Additions give 2 − 2 = 0, multiply-base is 0, and multiply-total gives (1 + 1)(1 − 0.5)
        // − 1 = 0, so every result is dropped.
        assertEquals(List.of(), Main.collapse(modifier(2, ADDITION), modifier(-2, ADDITION),
                modifier(0, MULTIPLY_BASE), modifier(1, MULTIPLY_TOTAL), modifier(-0.5, MULTIPLY_TOTAL)));
    }
}

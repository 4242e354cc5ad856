// Does the hosts' part once: FML, a client world, the server's packets, the game loop, KubeJS, Mixin.
package example;

import static net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.*;

import com.quanelix.powerful_dummy.*;
import com.quanelix.powerful_dummy.client.*;
import com.quanelix.powerful_dummy.client.overlay.*;
import com.quanelix.powerful_dummy.entity.*;
import com.quanelix.powerful_dummy.network.*;
import dev.latvian.mods.kubejs.event.*;
import dev.latvian.mods.kubejs.plugin.*;
import dev.latvian.mods.kubejs.script.*;
import java.lang.reflect.Method;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.MultiBufferSource.Text;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.loading.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.network.*;
import net.neoforged.neoforge.network.event.*;
import net.syvalix.rebalancing.core.mixins.*;
import org.spongepowered.asm.mixin.injection.*;
import org.spongepowered.asm.mixin.injection.callback.*;
import se.mickelus.tetra.properties.*;

/**
 * Runs the mod's client side in one process. boot sets up buses and registrations, world installs
 * a level with a player and a dummy, and frame plays one tick and render; main sends packets
 * through these and prints the results.
 */
public final class Main {
    /**
     * This is the only attribute in the registry that world() builds, so tests and main read the
     * dummy's armor through this holder.
     */
    public static final Holder<Attribute> ARMOR = new Holder<>(new Attribute());
    /**
     * boot replaces both buses on every call, so subscribers registered by an earlier boot no
     * longer receive anything posted afterwards.
     */
    public static IEventBus modBus, gameBus;

    public static void boot() {
        modBus = BusBuilder.builder().build();
        gameBus = BusBuilder.builder().build();
        // Each class goes to the bus its annotation names, but only when the current
        // FMLEnvironment.dist is among the annotation's dists. With DEDICATED_SERVER set,
        // DpsOverlay, which is marked CLIENT only, is skipped.
        for (Class<?> type : List.of(PowerfulDummyConfig.class, NetworkRegistry.class, PDKeyMapping.class, DamageNumberRenderer.class, DpsOverlay.class)) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (List.of(subscriber.value()).contains(FMLEnvironment.dist)) (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : gameBus).register(type);
        }
        // This runs after the loop, so PowerfulDummyConfig is already on modBus when the mod
        // registers its config spec.
        new Powerful_dummy(modBus, new ModContainer(Powerful_dummy.MODID, modBus));
        // This is posted after every subscriber is in place, so the payload handlers exist before
        // any packet is sent.
        modBus.post(new RegisterPayloadHandlersEvent());
        // KeyMapping.click here counts only registered mappings, so the clear key responds only
        // after this event.
        modBus.post(new RegisterKeyMappingsEvent());
    }

    /**
     * Each call replaces minecraft.level and minecraft.player, so entities from an earlier call
     * are no longer found by id.
     */
    public static TestDummyEntity world() {
        Minecraft minecraft = Minecraft.getInstance();
        // ResourceLocation.parse puts a bare id in the minecraft namespace, so the key becomes
        // minecraft:generic.armor.
        Registry<Attribute> attributes = new Registry<>(Map.of(ResourceLocation.parse("generic.armor"), ARMOR));
        minecraft.level = new ClientLevel(new RegistryAccess(Map.of(Registries.ATTRIBUTE, attributes)));
        minecraft.player = new LocalPlayer(minecraft.level);
        TestDummyEntity dummy = new TestDummyEntity(minecraft.level);
        minecraft.level.addEntity(minecraft.player);
        minecraft.level.addEntity(dummy);
        return dummy;
    }

    /**
     * The order matches a game frame: a tick, the world render after entities (partial tick always
     * 0), then the GUI. The returned list holds only what this frame's GUI event drew.
     */
    public static List<Text> frame() {
        gameBus.post(new ClientTickEvent.Post());
        gameBus.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_ENTITIES, runsNormally -> 0));
        return gameBus.post(new RenderGuiEvent.Post()).getGuiGraphics().drawn;
    }

    /**
     * Class names come from the /kubejs.plugins.txt resource, split on whitespace, and each class
     * needs a public no-argument constructor. Bindings go to a fresh registry that is then
     * dropped; events go to the shared one, where a later group with the same name replaces an
     * earlier one.
     */
    public static EventGroupRegistry loadKubeJSPlugins() throws Exception {
        EventGroupRegistry registry = new EventGroupRegistry();
        for (String name : new String(Main.class.getResourceAsStream("/kubejs.plugins.txt").readAllBytes()).trim().split("\\s+")) {
            KubeJSPlugin plugin = (KubeJSPlugin) Class.forName(name).getConstructor().newInstance();
            plugin.registerBindings(new BindingRegistry());
            plugin.registerEvents(registry);
        }
        return registry;
    }

    public static Collection<AttributeModifier> collapse(AttributeModifier... modifiers) throws Exception {
        CallbackInfoReturnable<Collection<AttributeModifier>> callback = new CallbackInfoReturnable<>("collapse", true);
        for (Method handler : AttributeHelperMixin.class.getDeclaredMethods()) {
            if (handler.isAnnotationPresent(Inject.class) && handler.getAnnotation(Inject.class).method()[0].equals("collapse")) {
                handler.setAccessible(true);
                handler.invoke(null, List.of(modifiers), callback);
            }
        }
        return callback.isCancelled() ? callback.getReturnValue() : AttributeHelper.collapse(List.of(modifiers));
    }

    public static void main(String[] args) throws Exception {
        boot();
        TestDummyEntity dummy = world();
        CompoundTag values = new CompoundTag(), other = new CompoundTag();
        values.putDouble("minecraft:generic.armor", 10);
        other.putDouble("healMode", 1);
        // Sends two damage numbers over the dummy, one DPS readout and two history amounts, with
        // 12.25 ending up newest. Last come the settings: armor 10, mob type id 1 and heal mode 1.
        for (CustomPacketPayload payload : List.of(new DamageNumberPacket(dummy.getId(), 7.5, 0xFF5555), new DamageNumberPacket(dummy.getId(), 12.25, 0xFFAA00),
                new DpsComponentPacket(12.25, 9.9, 19.75, 2, 0x55FF55), new DamageDataPacket(false, 7.5), new DamageDataPacket(false, 12.25),
                new DummyInfoPacket(dummy.getId(), values, 1, other))) PacketDistributor.sendToAllPlayers(payload);
        var minecraft = Minecraft.getInstance();
        for (Text text : frame()) System.out.println("overlay: " + text.text());
        for (Text text : minecraft.renderBuffers().bufferSource().drawn) System.out.printf("number: %s colour %08x%n", text.text(), text.color());
        if (minecraft.player.actionBar != null) System.out.println("action bar: " + minecraft.player.actionBar.getString());
        // Mob type id 1 is UNDEAD, the second MobTypeHelper constant.
        System.out.println("dummy: armor " + dummy.getAttribute(ARMOR).getBaseValue() + ", " + dummy.getMobType() + ", heal mode " + dummy.getHealMode());
        System.out.println("history: " + DpsOverlay.getDamageHistory().getLatest(5));
        // On the tick after the click, the overlay sends the clear request, and the reply empties
        // the history, so the next line prints an empty list.
        PDKeyMapping.CLEAR_DPS_DATA.click();
        gameBus.post(new ClientTickEvent.Post());
        System.out.println("history after the clear key: " + DpsOverlay.getDamageHistory().getLatest(5));
        loadKubeJSPlugins().groups.forEach((name, group) -> System.out.println("script events: " + name + "." + group.handlers.keySet()));
        // By the rules the collapse tests check, this gives an addition of 2 + 3 = 5, a
        // multiply-base of 0.2 and a multiply-total of (1 + 1) − 1 = 1.
        System.out.println("collapsed: " + collapse(new AttributeModifier("a", 2, ADDITION), new AttributeModifier("b", 3, ADDITION),
                new AttributeModifier("c", 0.2, MULTIPLY_BASE), new AttributeModifier("d", 1, MULTIPLY_TOTAL)));
    }
}

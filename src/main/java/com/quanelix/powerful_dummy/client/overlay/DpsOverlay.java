/*
 * Client-side DPS display. displayText stores the formatted readout, combo and colour in static
 * fields, and each GUI render draws them followed by up to five of the newest damage history
 * amounts. The class owns the single DamageHistory shared through getDamageHistory. On every
 * client tick it turns pending clear-key presses into server requests.
 */
package com.quanelix.powerful_dummy.client.overlay;

import com.quanelix.powerful_dummy.Powerful_dummy;
import com.quanelix.powerful_dummy.client.PDKeyMapping;
import com.quanelix.powerful_dummy.dps.DamageHistory;
import com.quanelix.powerful_dummy.network.ClearDpsDataPacket;
import com.quanelix.powerful_dummy.utils.DummyEventUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(modid = Powerful_dummy.MODID, value = Dist.CLIENT)
public final class DpsOverlay {
    private static final DamageHistory DAMAGE_HISTORY = new DamageHistory();
    /**
     * This stays null until displayText is first called, and while it is null the render handler
     * draws nothing, history included.
     */
    private static Component infoText;
    private static int combo;
    private static int color;

    private DpsOverlay() {}

    public static void displayText(double damage, double dps, double totalDamage, int combo, int color) {
        DpsOverlay.infoText = DummyEventUtils.getInfoComponent(damage, dps, totalDamage, color);
        DpsOverlay.combo = combo;
        DpsOverlay.color = color;
    }

    public static DamageHistory getDamageHistory() {
        return DAMAGE_HISTORY;
    }

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        if (infoText == null) {
            return;
        }
        GuiGraphics graphics = event.getGuiGraphics();
        Minecraft minecraft = Minecraft.getInstance();
        graphics.drawString(minecraft.font, infoText, 10, 10, color);
        graphics.drawString(minecraft.font, Component.literal("Combo: " + combo), 10, 20, color);
        // Lines sit 10 units apart: the readout at y 10, the combo at 20 and history from 30, so
        // five amounts end at y 70.
        int y = 30;
        // History amounts are drawn in white, not the packet colour, with one decimal, so 6 shows
        // as "6.0".
        for (double amount : DAMAGE_HISTORY.getLatest(5)) {
            graphics.drawString(minecraft.font, Component.literal(String.format("%.1f", amount)), 10, y, 0xFFFFFF);
            y += 10;
        }
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        // The loop makes each press collected since the last tick send its own request, because
        // consumeClick takes away one pending click per call.
        while (PDKeyMapping.CLEAR_DPS_DATA.consumeClick()) {
            PacketDistributor.sendToServer(new ClearDpsDataPacket());
        }
    }
}

/*
 * Shows floating damage numbers above entities on the client. addDamageNumber queues an entry at a
 * random offset around an entity, and the client tick handler ages each entry. That handler also
 * drops entries that have expired or whose entity is gone. Once per frame, at the after-entities
 * stage, the render handler draws every entry twice: all black shadows first, then all coloured
 * text, with one buffer flush. All three handlers share the static ACTIVE_NUMBERS list.
 */
package com.quanelix.powerful_dummy.client;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;

@EventBusSubscriber(modid = "powerful_dummy", value = Dist.CLIENT)
public final class DamageNumberRenderer {
    /**
     * Lifetime in client ticks. The fade-out in renderDamageNumber spans only the last 8 of these
     * ticks.
     */
    private static final int MAX_LIFETIME_TICKS = 30;
    private static final int MAX_ACTIVE_NUMBERS = 64;
    private static final float TEXT_SCALE = 0.025F;
    private static final float SHADOW_OFFSET = 0.75F;
    private static final float SHADOW_OPACITY = 0.75F;
    /**
     * Combined with the 8-tick fade, alpha drops to 0.1 at age 29.2, so a number is no longer
     * drawn for its last 0.8 ticks.
     */
    private static final float MIN_RENDER_ALPHA = 0.1F;
    private static final List<DamageNumber> ACTIVE_NUMBERS = new ArrayList<>();

    private DamageNumberRenderer() {
    }

    public static void addDamageNumber(int entityId, double amount, int color) {
        // Rejects NaN, infinities, zero and negative amounts, so only real damage is shown.
        if (!Double.isFinite(amount) || amount <= 0) {
            return;
        }

        // Caps the list at 64 entries by evicting the oldest one, since entries are appended in
        // arrival order.
        if (ACTIVE_NUMBERS.size() >= MAX_ACTIVE_NUMBERS) {
            ACTIVE_NUMBERS.removeFirst();
        }

        ThreadLocalRandom random = ThreadLocalRandom.current();
        // The horizontal offset lies on a circle with a random angle and a radius of 0.18 to 0.55
        // blocks; for example, angle 0 and radius 0.3 give x = 0.3, z = 0.
        double angle = random.nextDouble(0.0, Math.PI * 2.0);
        double radius = random.nextDouble(0.18, 0.55);

        // The colour is masked to 24 bits so the renderer can OR an alpha byte into the top 8
        // bits.
        ACTIVE_NUMBERS.add(new DamageNumber(
                entityId,
                amount,
                color & 0xFFFFFF,
                (float) (Math.cos(angle) * radius),
                random.nextFloat(-0.18F, 0.18F),
                (float) (Math.sin(angle) * radius)
        ));
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft minecraft = Minecraft.getInstance();
        for (Iterator<DamageNumber> iterator = ACTIVE_NUMBERS.iterator(); iterator.hasNext(); ) {
            DamageNumber damageNumber = iterator.next();
            // Age increases before the expiry check, so an entry added at age 0 is removed on the
            // tick its age reaches 30.
            damageNumber.age++;

            // With no level loaded, every entity counts as missing, which empties the list.
            Entity entity = minecraft.level == null ? null : minecraft.level.getEntity(damageNumber.entityId);
            if (damageNumber.age >= MAX_LIFETIME_TICKS || entity == null || entity.isRemoved()) {
                iterator.remove();
            }
        }
    }

    @SubscribeEvent
    public static void onRenderLevel(RenderLevelStageEvent event) {
        // The event fires for many stages each frame; drawing only at AFTER_ENTITIES draws each
        // number once.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_ENTITIES || ACTIVE_NUMBERS.isEmpty()) {
            return;
        }

        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft.level == null) {
            // Entries would point at entity ids in a level that no longer exists, so they are
            // discarded.
            ACTIVE_NUMBERS.clear();
            return;
        }

        float partialTick = event.getPartialTick().getGameTimeDeltaPartialTick(false);
        Camera camera = event.getCamera();
        Vec3 cameraPosition = camera.getPosition();
        PoseStack poseStack = event.getPoseStack();
        MultiBufferSource.BufferSource bufferSource = minecraft.renderBuffers().bufferSource();

        boolean rendered = false;
        // All shadows are queued before any coloured text, so the text is drawn over its shadow.
        for (DamageNumber damageNumber : ACTIVE_NUMBERS) {
            rendered |= renderDamageNumber(minecraft, partialTick, cameraPosition, camera, poseStack, bufferSource, damageNumber, true);
        }
        for (DamageNumber damageNumber : ACTIVE_NUMBERS) {
            rendered |= renderDamageNumber(minecraft, partialTick, cameraPosition, camera, poseStack, bufferSource, damageNumber, false);
        }

        // The shared buffer is flushed only when at least one glyph was queued.
        if (rendered) {
            bufferSource.endBatch();
        }
    }

    private static boolean renderDamageNumber(Minecraft minecraft, float partialTick, Vec3 cameraPosition, Camera camera,
                                              PoseStack poseStack, MultiBufferSource.BufferSource bufferSource,
                                              DamageNumber damageNumber, boolean shadow) {
        // The entity is checked again because it can vanish between the tick and the frame.
        Entity entity = minecraft.level.getEntity(damageNumber.entityId);
        if (entity == null || entity.isRemoved()) {
            return false;
        }

        Vec3 entityPosition = entity.getPosition(partialTick);
        // Adding the partial tick makes the rise and the fade smooth between ticks.
        float age = damageNumber.age + partialTick;
        // Example: at age 26 alpha is (30 - 26) / 8 = 0.5; at age 22 or less it clamps to 1.
        float alpha = Mth.clamp((MAX_LIFETIME_TICKS - age) / 8.0F, 0.0F, 1.0F);
        if (alpha <= MIN_RENDER_ALPHA) {
            return false;
        }

        double x = entityPosition.x - cameraPosition.x + damageNumber.xOffset;
        // The number starts at 55% of the entity's bounding-box height plus its jitter and rises
        // 0.018 blocks per tick, so it is 0.36 blocks higher after 20 ticks.
        double y = entityPosition.y + entity.getBbHeight() * 0.55D + damageNumber.yOffset + age * 0.018D - cameraPosition.y;
        double z = entityPosition.z - cameraPosition.z + damageNumber.zOffset;

        String text = String.format("%.1f", damageNumber.amount);
        int textWidth = minecraft.font.width(text);
        // The shadow uses 75% of the text alpha; at alpha 0.5 the text byte is 128 and the shadow
        // byte is 96.
        int alphaByte = Mth.clamp(Math.round(alpha * (shadow ? SHADOW_OPACITY : 1.0F) * 255.0F), 0, 255);
        // The shadow keeps only the alpha byte, which makes it black.
        int color = (alphaByte << 24) | (shadow ? 0 : damageNumber.color);
        // Centres the text horizontally; the shadow is shifted 0.75 font units right and down.
        float textX = -textWidth / 2.0F + (shadow ? SHADOW_OFFSET : 0.0F);
        float textY = shadow ? SHADOW_OFFSET : 0.0F;

        poseStack.pushPose();
        poseStack.translate(x, y, z);
        // Rotating by the camera's rotation turns the text to face the viewer. The negative Y
        // scale flips the glyphs, because font coordinates grow downward.
        poseStack.mulPose(camera.rotation());
        poseStack.scale(TEXT_SCALE, -TEXT_SCALE, TEXT_SCALE);
        // The built-in font shadow is off, since shadows are drawn separately. SEE_THROUGH keeps
        // the numbers visible through blocks, and full brightness ignores world lighting.
        minecraft.font.drawInBatch(
                text,
                textX,
                textY,
                color,
                false,
                poseStack.last().pose(),
                bufferSource,
                Font.DisplayMode.SEE_THROUGH,
                0,
                LightTexture.FULL_BRIGHT
        );
        poseStack.popPose();
        return true;
    }

    /**
     * One floating number. Everything is fixed at creation except age, which the tick handler
     * advances.
     */
    private static final class DamageNumber {
        private final int entityId;
        private final double amount;
        private final int color;
        private final float xOffset;
        private final float yOffset;
        private final float zOffset;
        private int age;

        private DamageNumber(int entityId, double amount, int color, float xOffset, float yOffset, float zOffset) {
            this.entityId = entityId;
            this.amount = amount;
            this.color = color;
            this.xOffset = xOffset;
            this.yOffset = yOffset;
            this.zOffset = zOffset;
        }
    }
}

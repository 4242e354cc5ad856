// NeoForge stand-in.
package net.neoforged.neoforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.*;

public class RenderLevelStageEvent extends net.neoforged.bus.api.Event {
    private final Stage stage;
    private final DeltaTracker partialTick;
    private final PoseStack poseStack = new PoseStack();

    public RenderLevelStageEvent(Stage stage, DeltaTracker partialTick) { this.stage = stage; this.partialTick = partialTick; }
    public Stage getStage() { return stage; }
    public DeltaTracker getPartialTick() { return partialTick; }
    /**
     * A new Camera per call; NeoForge returns the renderer's camera.
     */
    public Camera getCamera() { return new Camera(); }
    public PoseStack getPoseStack() { return poseStack; }

    public enum Stage { AFTER_SKY, AFTER_ENTITIES }
}

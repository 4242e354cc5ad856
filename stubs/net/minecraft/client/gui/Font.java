// Minecraft stand-in.
package net.minecraft.client.gui;

import net.minecraft.client.renderer.MultiBufferSource;
import org.joml.Matrix4f;

public class Font {
    public enum DisplayMode { SEE_THROUGH }

    /**
     * Six units per character here; Minecraft sums real glyph widths.
     */
    public int width(String text) { return text.length() * 6; }

    public void drawInBatch(String text, float x, float y, int color, boolean shadow, Matrix4f pose,
                            MultiBufferSource buffers, DisplayMode mode, int background, int light) {
        ((MultiBufferSource.BufferSource) buffers).queued.add(new MultiBufferSource.Text(text, x, y, color, new Matrix4f(pose)));
    }
}

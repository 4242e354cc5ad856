// Minecraft stand-in.
package net.minecraft.client.renderer;

import java.util.*;
import org.joml.Matrix4f;

public interface MultiBufferSource {
    record Text(String text, float x, float y, int color, Matrix4f pose) {}

    class BufferSource implements MultiBufferSource {
        public final List<Text> queued = new ArrayList<>(), drawn = new ArrayList<>();

        /**
         * Only moves queued text to drawn; Minecraft's endBatch draws and flushes the buffered
         * vertices.
         */
        public void endBatch() { drawn.addAll(queued); queued.clear(); }
    }
}

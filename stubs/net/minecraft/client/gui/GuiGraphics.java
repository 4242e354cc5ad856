// Minecraft stand-in.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.client.renderer.MultiBufferSource.Text;
import net.minecraft.network.chat.Component;

public class GuiGraphics {
    public final List<Text> drawn = new ArrayList<>();

    /**
     * Records the text instead of rendering it; Minecraft's returns an int.
     */
    public void drawString(Font font, Component text, int x, int y, int color) { drawn.add(new Text(text.getString(), x, y, color, null)); }
}

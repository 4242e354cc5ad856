// Minecraft stand-in.
package net.minecraft.network.chat;

public class Component {
    private final String text;
    private int color;

    private Component(String text) { this.text = text; }
    public static Component literal(String text) { return new Component(text); }
    public Component withColor(int color) { this.color = color; return this; }
    public String getString() { return text; }
}

// Stand-in for Minecraft's GuiGraphicsExtractor: records what is drawn.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class GuiGraphicsExtractor {
    public final List<String> drawn = new ArrayList<>();

    public void fill(int x1, int y1, int x2, int y2, int color) {
        drawn.add(String.format("fill %d,%d %d,%d #%08X", x1, y1, x2, y2, color));
    }

    /**
     * Ignores the font; logs position, hex color and text.
     */
    public void text(Font font, Component text, int x, int y, int color) {
        drawn.add(String.format("text %d,%d #%08X %s", x, y, color, text.text()));
    }
}

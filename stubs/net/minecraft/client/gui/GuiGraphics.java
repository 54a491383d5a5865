// Stand-in for the game's GuiGraphics: prints each draw call.
package net.minecraft.client.gui;

public record GuiGraphics(java.io.PrintStream out) {
    public void m_280509_(int x1, int y1, int x2, int y2, int argb) {
        out.printf("[hud] fill %d,%d to %d,%d color %08X%n", x1, y1, x2, y2, argb);
    }

    public int m_280488_(net.minecraft.client.Minecraft.Font font, String text, int x, int y, int rgb) {
        out.printf("[hud] text \"%s\" at %d,%d color %06X%n", text, x, y, rgb);
        // Every visible character counts 6 pixels wide here.
        return x + 6 * text.replaceAll("§.", "").length();
    }
}

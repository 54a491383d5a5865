// Stand-in for the game's PlayerFaceRenderer: prints the face.
package net.minecraft.client.gui.components;

public class PlayerFaceRenderer {
    public static void m_280354_(net.minecraft.client.gui.GuiGraphics g, net.minecraft.resources.ResourceLocation skin, int x, int y, int size) {
        g.out().printf("[hud] face %s at %d,%d size %d%n", skin, x, y, size);
    }
}

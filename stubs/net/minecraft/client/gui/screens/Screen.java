// Stand-in for the game's Screen.
package net.minecraft.client.gui.screens;

import static com.mojang.blaze3d.platform.InputConstants.m_84830_;

public class Screen {
    public static boolean m_96638_() {
        long window = net.minecraft.client.Minecraft.m_91087_().m_91268_().m_85439_();
        return m_84830_(window, 340) || m_84830_(window, 344);
    }
}

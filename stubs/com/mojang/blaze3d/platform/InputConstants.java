// Stand-in for the game's InputConstants.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public static boolean m_84830_(long window, int key) {
        return net.minecraft.client.Minecraft.m_91087_().held.contains(key);
    }
}

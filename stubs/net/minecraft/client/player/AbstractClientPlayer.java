// Stand-in for the game's AbstractClientPlayer.
package net.minecraft.client.player;

import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.resources.ResourceLocation;

public class AbstractClientPlayer extends net.minecraft.world.entity.player.Player {
    public AbstractClientPlayer(com.mojang.authlib.GameProfile profile) {
        super(profile);
    }

    /**
     * Always the default skin, ignoring any loaded one.
     */
    public ResourceLocation m_108560_() {
        return DefaultPlayerSkin.m_118627_(m_20148_());
    }
}

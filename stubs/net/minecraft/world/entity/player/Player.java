// Stand-in for the game's Player.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

public class Player extends net.minecraft.world.entity.Entity {
    private final GameProfile profile;

    /**
     * The game's constructor also takes a level.
     */
    public Player(GameProfile profile) {
        this.profile = profile;
    }

    public java.util.UUID m_20148_() {
        return profile.getId();
    }

    public String m_6302_() {
        return profile.getName();
    }
}

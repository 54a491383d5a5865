// Stand-in for the game's DefaultPlayerSkin.
package net.minecraft.client.resources;

import net.minecraft.resources.ResourceLocation;

public class DefaultPlayerSkin {
    public static ResourceLocation m_118627_(java.util.UUID id) {
        // Embeds the UUID instead of choosing a default skin.
        return new ResourceLocation("skins/" + id);
    }
}

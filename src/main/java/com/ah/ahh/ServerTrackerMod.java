package com.ah.ahh;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;

@Mod("servertracker")
public class ServerTrackerMod {
    /**
     * Shared state written by ClientSetup; a null targetName means nothing is tracked.
     */
    public static Entity targetEntity = null; 
    public static String targetName = null; 
    public static boolean isGuiVisible = true; 
    public static float guiAnimation = 1.0f; 

    public ServerTrackerMod() {
        MinecraftForge.EVENT_BUS.register(this);
    }
}

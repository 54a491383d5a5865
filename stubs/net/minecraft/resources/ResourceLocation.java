// Stand-in for the game's ResourceLocation.
package net.minecraft.resources;

public record ResourceLocation(String path) {
    public String toString() {
        return "minecraft:" + path;
    }
}

// Stand-in for Forge's RegisterKeyMappingsEvent.
package net.minecraftforge.client.event;

import net.minecraft.client.KeyMapping;

public record RegisterKeyMappingsEvent(java.util.List<KeyMapping> mappings) {
    public void register(KeyMapping key) {
        mappings.add(key);
    }
}

// Stand-in for the game's KeyMapping.
package net.minecraft.client;

public class KeyMapping {
    final String name, category;
    final int key;
    /**
     * Never raised here; the game counts key presses.
     */
    int clicks;

    public KeyMapping(String name, int key, String category) {
        this.name = name;
        this.key = key;
        this.category = category;
    }

    public boolean m_90859_() {
        if (clicks == 0) return false;
        clicks--;
        return true;
    }
}

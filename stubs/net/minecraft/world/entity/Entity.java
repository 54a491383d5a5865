// Stand-in for the game's Entity and AABB.
package net.minecraft.world.entity;

public class Entity {
    public double x, y, z;
    public float yaw;
    public boolean alive = true;

    public double m_20185_() { return x; }

    public double m_20186_() { return y; }

    public double m_20189_() { return z; }

    public float m_146908_() { return yaw; }

    public boolean m_6084_() { return alive; }

    public float m_20270_(Entity e) {
        return (float) Math.hypot(x - e.x, Math.hypot(y - e.y, z - e.z));
    }

    /**
     * Same 0.6 by 1.8 box for every entity; the game sizes boxes per type.
     */
    public AABB m_20191_() {
        return new AABB(x - .3, y, z - .3, x + .3, y + 1.8, z + .3);
    }

    public record AABB(double x0, double y0, double z0, double x1, double y1, double z1) {
        public AABB m_82400_(double d) {
            return new AABB(x0 - d, y0 - d, z0 - d, x1 + d, y1 + d, z1 + d);
        }

        public boolean intersects(AABB o) {
            return x0 < o.x1 && o.x0 < x1 && y0 < o.y1 && o.y0 < y1 && z0 < o.z1 && o.z0 < z1;
        }
    }
}

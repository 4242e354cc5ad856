// Minecraft stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private static int nextId;
    private final int id = nextId++;
    private final Level level;
    private boolean removed;

    public Entity(Level level) { this.level = level; }
    public int getId() { return id; }
    public Level level() { return level; }
    public boolean isRemoved() { return removed; }
    public void discard() { removed = true; }
    /**
     * Always the origin; Minecraft interpolates the entity's position.
     */
    public Vec3 getPosition(float partialTick) { return new Vec3(0, 0, 0); }
    public float getBbHeight() { return 2; }
}

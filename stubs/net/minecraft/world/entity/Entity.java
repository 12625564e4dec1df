// Stand-in for Minecraft's Entity: its box is one block.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private static int lastId;
    private final int id = ++lastId;
    private final Level level;
    private Vec3 position = new Vec3(0, 0, 0);
    private boolean invisible;

    public Entity(Level level) {
        this.level = level;
    }

    public int getId() {
        return id;
    }

    public Level level() {
        return level;
    }

    public void setPos(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }

    /**
     * Always a one-block box from the feet up, unlike Minecraft, where size comes from the
     * entity's dimensions.
     */
    public AABB getBoundingBox() {
        return new AABB(position.x() - 0.5, position.y(), position.z() - 0.5, position.x() + 0.5, position.y() + 1, position.z() + 0.5);
    }

    public double distanceToSqr(Vec3 target) {
        return position.distanceToSqr(target);
    }

    public boolean isInvisible() {
        return invisible;
    }

    public void setInvisible(boolean invisible) {
        this.invisible = invisible;
    }
}

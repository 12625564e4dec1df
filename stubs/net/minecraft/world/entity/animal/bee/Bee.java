// Stand-in for Minecraft's Bee.
package net.minecraft.world.entity.animal.bee;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class Bee extends Entity {
    private BlockPos hivePos;

    /**
     * Takes no entity type, unlike Minecraft's constructor.
     */
    public Bee(Level level) {
        super(level);
    }

    public boolean hasHive() {
        return hivePos != null;
    }

    public BlockPos getHivePos() {
        return hivePos;
    }

    public void setHivePos(BlockPos hivePos) {
        this.hivePos = hivePos;
    }
}

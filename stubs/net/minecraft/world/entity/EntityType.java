// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import net.minecraft.world.entity.animal.bee.Bee;

public final class EntityType<T extends Entity> {
    public static final EntityType<Bee> BEE = new EntityType<>();
}

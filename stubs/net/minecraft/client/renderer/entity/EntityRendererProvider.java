// Stand-in for Minecraft's EntityRendererProvider; only bees are rendered here.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public interface EntityRendererProvider<T extends Entity> {
    BeeRenderer create(Context context);

    class Context {
    }
}

// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

/**
 * Extends Entity directly and takes only a level, unlike Minecraft's.
 */
public class ServerPlayer extends Entity {
    public ServerPlayer(Level level) {
        super(level);
    }
}

// Stand-in for Minecraft's BeehiveBlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockState;

public class BeehiveBlockEntity extends BlockEntity {
    /**
     * Fixed at construction, unlike Minecraft, where bees enter and leave.
     */
    private final int occupantCount;

    public BeehiveBlockEntity(int occupantCount) {
        this.occupantCount = occupantCount;
    }

    public int getOccupantCount() {
        return occupantCount;
    }

    public static int getHoneyLevel(BlockState state) {
        if (!state.is(BlockTags.BEEHIVES)) {
            throw new IllegalArgumentException(state.toString());
        }
        return state.honeyLevel();
    }
}

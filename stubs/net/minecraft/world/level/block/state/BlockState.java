// Stand-in for Minecraft's BlockState, with a honey level.
package net.minecraft.world.level.block.state;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public record BlockState(Block block, int honeyLevel) {
    public Block getBlock() {
        return block;
    }

    public boolean is(TagKey<Block> tag) {
        return tag.values().contains(block);
    }
}

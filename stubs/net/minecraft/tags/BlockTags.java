// Stand-in for Minecraft's BlockTags.
package net.minecraft.tags;

import java.util.Set;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public interface BlockTags {
    /**
     * Omits bee nests, unlike Minecraft.
     */
    TagKey<Block> BEEHIVES = new TagKey<>(Set.of(Blocks.BEEHIVE));
}

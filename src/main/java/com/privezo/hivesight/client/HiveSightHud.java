/*
 * Draws a box in the top-left corner for the beehive the client is looking at. It shows the block
 * name, the resident count and occupant count from the latest server reply, and the honey level
 * taken from the block state. The two server values read as a grey "..." until a reply for the
 * current target arrives.
 */
package com.privezo.hivesight.client;

import com.privezo.hivesight.network.HiveInfoPayload;

import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.entity.BeehiveBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class HiveSightHud implements HudElement {
    private static final int MARGIN = 6;
    private static final int PADDING = 4;
    private static final int LINE_HEIGHT = 10;
    /**
     * Colours are ARGB, so this is a translucent black background.
     */
    private static final int BACKGROUND_COLOR = 0x90000000;
    private static final int TEXT_COLOR = 0xFFFFFFFF;
    private static final int PENDING_COLOR = 0xFFAAAAAA;
    private static final int MAX_HONEY_LEVEL = 5;
    private static final String PENDING = "...";

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        Minecraft minecraft = Minecraft.getInstance();
        BlockPos pos = HiveTargetTracker.targetPos();
        if (pos == null || minecraft.level == null || minecraft.options.hideGui) {
            return;
        }

        BlockState state = minecraft.level.getBlockState(pos);
        // The block is checked again because the position targeted on the last tick may no longer
        // hold a hive.
        if (!state.is(BlockTags.BEEHIVES)) {
            return;
        }
        // The reply is null until the server answers for the current target.
        HiveInfoPayload reply = HiveTargetTracker.reply();
        List<Component> lines = List.of(
                state.getBlock().getName(),
                Component.literal("Bees: " + (reply == null ? PENDING : reply.residentCount())),
                Component.literal("Bees inside: " + (reply == null ? PENDING : reply.info().occupantCount() + "/3")),
                Component.literal("Honey: " + BeehiveBlockEntity.getHoneyLevel(state) + "/" + MAX_HONEY_LEVEL)
        );

        Font font = minecraft.font;
        // The box is as wide as the widest line, or 0 if there are none.
        int width = lines.stream().mapToInt(font::width).max().orElse(0);
        int x = MARGIN + PADDING;
        int y = MARGIN + PADDING;

        // With 4 lines and a widest line of 80 pixels, the box spans from 6 to 94 across and from
        // 6 to 54 down.
        graphics.fill(MARGIN, MARGIN, MARGIN + width + PADDING * 2, MARGIN + LINE_HEIGHT * lines.size() + PADDING * 2, BACKGROUND_COLOR);
        for (int i = 0; i < lines.size(); i++) {
            // The resident and occupant lines stay grey until the server has answered.
            boolean pending = reply == null && (i == 1 || i == 2);
            graphics.text(font, lines.get(i), x, y + LINE_HEIGHT * i, pending ? PENDING_COLOR : TEXT_COLOR);
        }
    }
}

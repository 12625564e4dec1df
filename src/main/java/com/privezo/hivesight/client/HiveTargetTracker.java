/*
 * Keeps track of which beehive the crosshair is on and asks the server about it. Each client tick
 * it resolves the targeted block. When the target changes, it clears the old reply and sends a
 * query at once, and while the target stays the same it queries again every 20 ticks. Replies are
 * stored only when they match the current target, and the HUD reads both the target and the reply.
 */
package com.privezo.hivesight.client;

import com.privezo.hivesight.network.HiveInfoPayload;
import com.privezo.hivesight.network.HiveQueryPayload;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.phys.BlockHitResult;

public final class HiveTargetTracker {
    private static final int REFRESH_INTERVAL_TICKS = 20;
    private static BlockPos targetPos;
    private static HiveInfoPayload reply;
    private static int ticksSinceQuery;

    private HiveTargetTracker() {
    }

    public static void register() {
        ClientPlayNetworking.registerGlobalReceiver(HiveInfoPayload.TYPE, (payload, context) -> {
            // Ignore late replies for a hive that is no longer targeted.
            if (payload.pos().equals(targetPos)) {
                reply = payload;
            }
        });
        ClientTickEvents.END_CLIENT_TICK.register(HiveTargetTracker::tick);
    }

    /**
     * Looking away from any hive clears both the target and the reply, so the HUD stops drawing.
     */
    private static void tick(Minecraft minecraft) {
        var pos = targetedHive(minecraft);
        if (pos == null) {
            targetPos = null;
            reply = null;
            return;
        }

        // A new target clears the reply and queries straight away instead of waiting out the
        // interval.
        if (!pos.equals(targetPos)) {
            targetPos = pos;
            reply = null;
            ticksSinceQuery = 0;
            ClientPlayNetworking.send(new HiveQueryPayload(pos));
            return;
        }

        ticksSinceQuery += 1;
        // After the first query, the counter reaches 20 after 20 more ticks, so the hive is
        // queried about once a second.
        if (ticksSinceQuery >= REFRESH_INTERVAL_TICKS) {
            ticksSinceQuery = 0;
            ClientPlayNetworking.send(new HiveQueryPayload(pos));
        }
    }

    private static BlockPos targetedHive(Minecraft minecraft) {
        if (minecraft.level == null
                || minecraft.player == null
                || !(minecraft.hitResult instanceof BlockHitResult hit)) {
            return null;
        }
        var pos = hit.getBlockPos();
        // An immutable copy is stored so the position kept in targetPos and compared with replies
        // cannot change.
        return minecraft.level.getBlockState(pos).is(BlockTags.BEEHIVES) ? pos.immutable() : null;
    }

    public static BlockPos targetPos() {
        return targetPos;
    }

    public static HiveInfoPayload reply() {
        return reply;
    }
}

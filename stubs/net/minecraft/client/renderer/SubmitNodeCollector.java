// Stand-in for Minecraft's SubmitNodeCollector: records what is submitted.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.resources.Identifier;

public class SubmitNodeCollector {
    public final List<String> submitted = new ArrayList<>();

    /**
     * Logs last() as an array; Minecraft's last() returns a Pose.
     */
    public void submitModel(Object model, Identifier texture, PoseStack poseStack, int color, int order) {
        submitted.add(String.format("%s %s #%08X scale %s order %d", model.getClass().getSimpleName(), texture, color,
                Arrays.toString(poseStack.last()), order));
    }
}

// Stand-in for Minecraft's PoseStack: a stack of scales.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<float[]> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new float[] {1, 1, 1});
    }

    public void pushPose() {
        poses.push(last().clone());
    }

    public void scale(float x, float y, float z) {
        var pose = last();
        pose[0] *= x;
        pose[1] *= y;
        pose[2] *= z;
    }

    public void popPose() {
        poses.pop();
    }

    /**
     * Gives the scale array; the game's returns a PoseStack.Pose.
     */
    public float[] last() {
        return poses.peek();
    }
}

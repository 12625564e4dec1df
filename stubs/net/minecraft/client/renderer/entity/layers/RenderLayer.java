// Stand-in for Minecraft's RenderLayer.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.resources.Identifier;

public abstract class RenderLayer<S, M> {
    private final RenderLayerParent<S, M> renderer;

    protected RenderLayer(RenderLayerParent<S, M> renderer) {
        this.renderer = renderer;
    }

    public M getParentModel() {
        return renderer.getModel();
    }

    public abstract void submit(PoseStack poseStack, SubmitNodeCollector collector, int lightCoords, S state, float yRot, float xRot);

    protected static <S, M> void renderColoredCutoutModel(M model, Identifier texture, PoseStack poseStack,
            SubmitNodeCollector collector, int lightCoords, S state, int color, int order) {
        // Drops light and state; the game passes both, with an overlay from the state.
        collector.submitModel(model, texture, poseStack, color, order);
    }
}

/*
 * Draws a tinted and slightly enlarged copy of the bee model over bees whose render state is
 * flagged homeless. The flag is set by HomelessBeeRenderer, and invisible or unflagged bees are
 * left as they are.
 */
package com.privezo.hivesight.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.animal.bee.BeeModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.BeeRenderState;
import net.minecraft.resources.Identifier;

public class HomelessBeeLayer extends RenderLayer<BeeRenderState, BeeModel> {
    private static final Identifier BEE_TEXTURE = Identifier.fromNamespaceAndPath("minecraft", "textures/entity/bee/bee.png");
    /**
     * This is an opaque ARGB tint applied to the whole copied model.
     */
    private static final int TINT = 0xFF66B2FF;
    private static final float INFLATE = 1.06F;
    private static final int DRAW_ORDER = 1;

    public HomelessBeeLayer(RenderLayerParent<BeeRenderState, BeeModel> renderer) {
        super(renderer);
    }

    @Override
    public void submit(PoseStack poseStack, SubmitNodeCollector collector, int lightCoords, BeeRenderState state, float yRot, float xRot) {
        // A missing flag counts as not homeless.
        if (state.isInvisible || !state.getDataOrDefault(HomelessBeeRenderer.HOMELESS, false)) {
            return;
        }

        // Draws a slightly enlarged, tinted shell around the bee.
        poseStack.pushPose();
        // Scaling by 1.06 on all axes enlarges the shell by 6%, and the push and pop keep this
        // scale from reaching other layers.
        poseStack.scale(INFLATE, INFLATE, INFLATE);
        renderColoredCutoutModel(getParentModel(), BEE_TEXTURE, poseStack, collector, lightCoords, state, TINT, DRAW_ORDER);
        poseStack.popPose();
    }
}

// Stand-in for Minecraft's BeeRenderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.animal.bee.BeeModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.BeeRenderState;
import net.minecraft.world.entity.animal.bee.Bee;

public class BeeRenderer implements RenderLayerParent<BeeRenderState, BeeModel> {
    private final BeeModel model = new BeeModel();
    private final List<RenderLayer<BeeRenderState, BeeModel>> layers = new ArrayList<>();

    public BeeRenderer(EntityRendererProvider.Context context) {
    }

    @Override
    public BeeModel getModel() {
        return model;
    }

    protected void addLayer(RenderLayer<BeeRenderState, BeeModel> layer) {
        layers.add(layer);
    }

    public void extractRenderState(Bee entity, BeeRenderState state, float partialTick) {
        // Copies only invisibility; the game copies much more.
        state.isInvisible = entity.isInvisible();
    }

    public void submit(BeeRenderState state, PoseStack poseStack, SubmitNodeCollector collector) {
        // Only layers submit here; the game also submits the bee's body.
        layers.forEach(layer -> layer.submit(poseStack, collector, 0xF000F0, state, 0, 0));
    }
}

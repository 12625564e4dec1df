package com.privezo.hivesight.client;

import net.fabricmc.fabric.api.client.rendering.v1.RenderStateDataKey;
import net.minecraft.client.renderer.entity.BeeRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.BeeRenderState;
import net.minecraft.world.entity.animal.bee.Bee;

/**
 * Extends the vanilla bee renderer by adding the homeless shell layer and marking each bee's
 * render state with whether its entity id is in the client's homeless list.
 */
public class HomelessBeeRenderer extends BeeRenderer {
    public static final RenderStateDataKey<Boolean> HOMELESS = RenderStateDataKey.create();

    public HomelessBeeRenderer(EntityRendererProvider.Context context) {
        super(context);
        addLayer(new HomelessBeeLayer(this));
    }

    @Override
    public void extractRenderState(Bee entity, BeeRenderState state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        // The flag is checked every time render state is extracted, so the outline follows the
        // latest server payload.
        state.setData(HOMELESS, HomelessBees.contains(entity.getId()));
    }
}

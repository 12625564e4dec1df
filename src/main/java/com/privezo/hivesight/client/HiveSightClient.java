/*
 * The client entry point starts hive targeting and the homeless-bee list, adds the hive readout to
 * the HUD last, and replaces the bee renderer with one that outlines homeless bees.
 */
package com.privezo.hivesight.client;

import com.privezo.hivesight.HiveSight;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;

public class HiveSightClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        HiveTargetTracker.register();
        HomelessBees.register();
        HudElementRegistry.addLast(
                Identifier.fromNamespaceAndPath(HiveSight.MOD_ID, "hive_readout"),
                new HiveSightHud());
        EntityRenderers.register(EntityType.BEE, HomelessBeeRenderer::new);
    }
}

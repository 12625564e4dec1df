/*
 * Holds on the client the entity ids of bees the server last reported as homeless, which the bee
 * renderer queries. Each payload replaces the whole set, and the set is emptied on disconnect.
 */
package com.privezo.hivesight.client;

import com.privezo.hivesight.network.HomelessBeesPayload;

import it.unimi.dsi.fastutil.ints.IntOpenHashSet;
import it.unimi.dsi.fastutil.ints.IntSet;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

public final class HomelessBees {
    private static final IntSet ENTITY_IDS = new IntOpenHashSet();

    private HomelessBees() {
    }

    public static void register() {
        ClientPlayNetworking.registerGlobalReceiver(HomelessBeesPayload.TYPE, (payload, context) -> {
            // Clearing first means bees missing from the newest payload lose their outline.
            ENTITY_IDS.clear();
            payload.entityIds().forEach(ENTITY_IDS::add);
        });
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> ENTITY_IDS.clear());
    }

    public static boolean contains(int entityId) {
        return ENTITY_IDS.contains(entityId);
    }
}

/*
 * Tracks bees on the server so players can be told which nearby bees have no hive and hives can
 * report their settled residents. Every 20 ticks it finds the players able to receive the
 * homeless-bees payload and collects the bees within 48 blocks of each one. It updates the
 * homeless counts and per-hive claims once for the combined set, then sends each player the ids of
 * nearby bees that have been homeless for 5 scans in a row. settledResidents reads the claim map
 * between scans. All of this state is static and is cleared when the server stops.
 */
package com.privezo.hivesight;

import com.privezo.hivesight.network.HomelessBeesPayload;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.animal.bee.Bee;

public final class BeeCensus {
    private static final int SCAN_INTERVAL_TICKS = 20;
    private static final double SCAN_RADIUS = 48;
    private static final int SCANS_BEFORE_HOMELESS = 5;
    private static final int SCANS_BEFORE_RESIDENT = 3;
    private static final int MISSED_SCANS_BEFORE_FORGETTING = 30;
    /**
     * Entity id mapped to the number of consecutive scans on which the bee was seen without a
     * hive; it is rebuilt on every scan, so only bees homeless on the latest scan appear in it.
     */
    private static final Map<Integer, Integer> homelessScans = new HashMap<>();
    /**
     * Hive position mapped to claims keyed by bee entity id; a bee whose hive changes keeps its
     * old claim until that claim ages out.
     */
    private static final Map<BlockPos, Map<Integer, Claim>> claimsByHive = new HashMap<>();
    private static int ticksSinceScan;

    private BeeCensus() {
    }

    /**
     * scans is a running total of scans that saw the bee naming this hive and is never reset;
     * missedScans counts scans since the latest one.
     */
    private static final class Claim {
        private int scans;
        private int missedScans;
    }

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(BeeCensus::tick);
        ServerLifecycleEvents.SERVER_STOPPED.register(server -> {
            homelessScans.clear();
            claimsByHive.clear();
            ticksSinceScan = 0;
        });
    }

    /**
     * Counts claims renewed on the latest scan with at least 3 sightings in total, for example
     * scans 4 and missedScans 0 counts but scans 4 and missedScans 1 does not; an unknown hive
     * gives 0.
     */
    public static int settledResidents(BlockPos hive) {
        var claims = claimsByHive.get(hive);
        if (claims == null) {
            return 0;
        }
        return (int) claims.values().stream()
                .filter(claim -> claim.missedScans == 0 && claim.scans >= SCANS_BEFORE_RESIDENT)
                .count();
    }

    private static void tick(MinecraftServer server) {
        ticksSinceScan += 1;
        if (ticksSinceScan < SCAN_INTERVAL_TICKS) {
            return;
        }
        ticksSinceScan = 0;

        var listeners = server.getPlayerList().getPlayers().stream()
                .filter(candidate -> ServerPlayNetworking.canSend(candidate, HomelessBeesPayload.TYPE))
                .toList();
        // With no listeners, no scan runs, so claims do not age and homeless counts hold until a
        // player returns.
        if (listeners.isEmpty()) {
            return;
        }

        var beesNearPlayer = new HashMap<ServerPlayer, List<Bee>>();
        // Keying by entity id means a bee near two players is counted once per scan rather than
        // twice.
        var observed = new HashMap<Integer, Bee>();
        for (var player : listeners) {
            var bees = player.level().getEntitiesOfClass(Bee.class, player.getBoundingBox().inflate(SCAN_RADIUS));
            beesNearPlayer.put(player, bees);
            bees.forEach(bee -> observed.put(bee.getId(), bee));
        }

        // Homeless counts must be updated before the payloads below read them.
        recordHomelessness(observed.values());
        recordClaims(observed.values());

        beesNearPlayer.forEach((listener, bees) -> {
            var homeless = new ArrayList<Integer>();
            for (var bee : bees) {
                // A bee seen homeless on 5 scans in a row reaches 5 and is sent; if one scan
                // misses it, its count starts again from 1.
                if (homelessScans.getOrDefault(bee.getId(), 0) >= SCANS_BEFORE_HOMELESS) {
                    homeless.add(bee.getId());
                }
            }
            ServerPlayNetworking.send(listener, new HomelessBeesPayload(homeless));
        });
    }

    private static void recordHomelessness(Iterable<Bee> observed) {
        var updated = new HashMap<Integer, Integer>();
        for (var bee : observed) {
            if (!bee.hasHive()) {
                updated.put(bee.getId(), homelessScans.getOrDefault(bee.getId(), 0) + 1);
            }
        }
        // Replacing the map drops bees that left range or found a hive, so the counts stay
        // consecutive.
        homelessScans.clear();
        homelessScans.putAll(updated);
    }

    private static void recordClaims(Iterable<Bee> observed) {
        // Every claim ages by one first, and claims seen on this scan are then reset to 0.
        claimsByHive.values().forEach(claims -> claims.values().forEach(claim -> claim.missedScans += 1));

        for (var bee : observed) {
            var hive = bee.getHivePos();
            if (hive == null) {
                continue;
            }
            // An immutable copy keeps the map key from changing if the returned position is
            // mutable.
            var claim = claimsByHive.computeIfAbsent(hive.immutable(), pos -> new HashMap<>())
                    .computeIfAbsent(bee.getId(), id -> new Claim());
            claim.scans += 1;
            claim.missedScans = 0;
        }

        // A claim missed on 31 scans in a row is removed, which is about 31 seconds of scanning.
        claimsByHive.values().forEach(claims -> claims.values().removeIf(claim -> claim.missedScans > MISSED_SCANS_BEFORE_FORGETTING));
        claimsByHive.values().removeIf(Map::isEmpty);
    }
}

/*
 * Plays scenario commands through GameRunner and checks the mod's HUD lines, the extra layer it
 * submits for some bees, and byte round trips of its three payloads. Each test gets a new runner,
 * but entrypoints start only once per JVM, so later runners reuse the mod set up by the first.
 */
package com.privezo.hivesight;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.privezo.hivesight.network.HiveInfoPayload;
import com.privezo.hivesight.network.HiveQueryPayload;
import com.privezo.hivesight.network.HomelessBeesPayload;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.GameRunner;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.util.debug.DebugHiveInfo;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HiveSightTest {
    private static final BlockPos HIVE = new BlockPos(0, 64, 0);
    /**
     * A bee with the mod's extra layer records this: the bee model and texture, scaled 1.06 per
     * axis, at order 1.
     */
    private static final String SHELL = "[BeeModel minecraft:textures/entity/bee/bee.png #FF66B2FF scale [1.06, 1.06, 1.06] order 1]";
    private static final String NO_SHELL = "nothing submitted";
    /**
     * Prefix of the white count line at 10,20.
     */
    private static final String BEES = "text 10,20 #FFFFFFFF Bees: ";
    private GameRunner game;

    @BeforeEach
    void start() throws Exception {
        game = new GameRunner();
    }

    @AfterEach
    void stop() {
        // Looks away first, so the next game's first look at this hive is a new target.
        game.run("look", "tick 1");
        game.stop();
    }

    private String residents(String... commands) {
        game.run(commands);
        // "Bees inside: " does not contain "Bees: ", so only the count line matches; "none" means
        // no such line was drawn.
        return game.run("hud").stream().filter(line -> line.contains("Bees: ")).findFirst().orElse("none");
    }

    private List<String> shells(String... commands) {
        game.run(commands);
        // skip(1) drops the "> bees" echo, leaving one "bee <id>: ..." line per bee, in the order
        // the bees were added.
        return game.run("bees").stream().skip(1).map(line -> line.substring(line.indexOf(": ") + 2)).toList();
    }

    @Test
    void exampleScenarioDrawsThePanelAndShellsTheHomelessBee() throws Exception {
        var out = game.run(Files.readAllLines(Path.of("stubs/example.txt")).toArray(String[]::new));
        assertTrue(out.containsAll(List.of("fill 6,6 110,54 #90000000", "text 10,10 #FFFFFFFF Beehive", BEES + 4,
                "text 10,30 #FFFFFFFF Bees inside: 2/3", "text 10,40 #FFFFFFFF Honey: 3/5")), out.toString());
        assertEquals(List.of(NO_SHELL, NO_SHELL, SHELL), shells());
    }

    @Test
    void hiveQueryRefreshesEvery20TicksAndOnlyForTheTarget() {
        assertEquals(BEES + 1, residents("hive 0 64 0 1 0", "player 3 64 3", "look 0 64 0", "tick 1"));
        // Info for 5,64,5, a hive nobody targets, must not change the shown count.
        ServerPlayNetworking.send(game.player, new HiveInfoPayload(new BlockPos(5, 64, 5), new DebugHiveInfo(2), 9));
        // The hive now holds 3, yet 19 ticks later the HUD still shows 1; the 20th tick brings the
        // 3.
        assertEquals(BEES + 1, residents("hive 0 64 0 3 0", "tick 19"));
        assertEquals(BEES + 3, residents("tick 1"));
        assertEquals("none", residents("look", "tick 1"));
    }

    @Test
    void hudWaitsInGreyForAHiveOutOfRangeAndHidesWithTheGui() {
        // From 32 blocks away no count comes back, so both count lines wait in grey while honey 2,
        // set in the block state, stays white.
        var out = game.run("hive 0 64 0 1 2", "player 32 64 0", "look 0 64 0", "tick 40", "hud");
        assertTrue(out.containsAll(List.of("text 10,20 #FFAAAAAA Bees: ...", "text 10,30 #FFAAAAAA Bees inside: ...",
                "text 10,40 #FFFFFFFF Honey: 2/5")), out.toString());
        Minecraft.getInstance().options.hideGui = true;
        assertEquals(List.of("> hud", "nothing drawn"), game.run("hud"));
        Minecraft.getInstance().options.hideGui = false;
        assertEquals("none", residents("break 0 64 0"));
    }

    @Test
    void homelessAfterFiveScansInARowUntilTheBeeHasAHive() {
        game.run("player 0 64 0", "bee 3 64 3", "bee 2 64 2", "bee 1 64 1", "tick 99");
        assertEquals(List.of(NO_SHELL, NO_SHELL, NO_SHELL), shells());
        // On tick 100 the two visible bees get the layer; the invisible one submits nothing.
        game.bees.get(2).setInvisible(true);
        assertEquals(List.of(SHELL, SHELL, NO_SHELL), shells("tick 1"));

        // One 20-tick scan with a hive breaks bee 0's run, so 80 more homeless ticks leave it
        // bare.
        game.bees.get(0).setHivePos(HIVE);
        game.run("tick 20");
        game.bees.get(0).setHivePos(null);
        assertEquals(List.of(NO_SHELL, SHELL, NO_SHELL), shells("tick 80"));
    }

    @Test
    void beesSettleAfterThreeScansAndAreForgottenAfterThirtyMissed() {
        game.run("hive 0 64 0 0 0", "player 3 64 3", "bee 1 64 1 0 64 0", "look 0 64 0", "tick 1");
        // 41 ticks leave 0 and 61 give 1, matching settling on the third 20-tick scan.
        assertEquals(BEES + 0, residents("tick 40"));
        assertEquals(BEES + 1, residents("tick 20"));
        // After 30 missed scans (600 ticks) the bee counts again one scan after returning; after
        // 31 (620 ticks) it is dropped.
        for (int missed : new int[] {30, 31}) {
            game.bees.get(0).setHivePos(new BlockPos(9, 64, 9));
            assertEquals(BEES + 0, residents("tick " + missed * 20));
            game.bees.get(0).setHivePos(HIVE);
            assertEquals(BEES + (missed == 30 ? 1 : 0), residents("tick 20"));
        }
    }

    @Test
    void censusWaitsForAListenerAndServerStopClearsIt() throws Exception {
        game.run("hive 0 64 0 0 0", "player 3 64 3", "bee 1 64 1 0 64 0", "bee 2 64 2", "look 0 64 0", "tick 101");
        game.server.getPlayerList().getPlayers().clear();
        // No players are left, yet the count of 1 survives 700 ticks.
        assertEquals(BEES + 1, residents("tick 700"));

        // Stop empties the census and both layers; after it, a new runner's bee is still bare at
        // 99 ticks.
        game.stop();
        assertEquals(0, BeeCensus.settledResidents(HIVE));
        assertEquals(List.of(NO_SHELL, NO_SHELL), shells());
        game = new GameRunner();
        assertEquals(List.of(NO_SHELL), shells("player 0 64 0", "bee 3 64 3", "tick 99"));
    }

    private static <T> void assertReadsBack(StreamCodec<? super RegistryFriendlyByteBuf, T> codec, T payload) {
        var buf = new RegistryFriendlyByteBuf();
        codec.encode(buf, payload);
        assertEquals(payload, codec.decode(buf));
        assertEquals(0, buf.readableBytes());
    }

    @Test
    void payloadsReadBackEqual() {
        // In VAR_INT bytes, -30 and -64 take five each and 70000 takes three; below, 1, 128 and 1
        // << 21 take one, two and four.
        assertReadsBack(HiveQueryPayload.STREAM_CODEC, new HiveQueryPayload(new BlockPos(-30, -64, 70000)));
        assertReadsBack(HiveInfoPayload.STREAM_CODEC, new HiveInfoPayload(HIVE, new DebugHiveInfo(3), 300));
        assertReadsBack(HomelessBeesPayload.STREAM_CODEC, new HomelessBeesPayload(List.of()));
        assertReadsBack(HomelessBeesPayload.STREAM_CODEC, new HomelessBeesPayload(List.of(1, 128, 1 << 21)));
    }
}

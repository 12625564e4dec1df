// Stand-in for the game and Fabric Loader: starts the mod from fabric.mod.json and plays a scenario.
package net.fabricmc.loader;

import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.PoseStack;

import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.BeeRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.state.BeeRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.bee.Bee;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BeehiveBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public final class GameRunner {
    private static boolean modStarted;
    public final MinecraftServer server = new MinecraftServer();
    public final List<Bee> bees = new ArrayList<>();
    private final Minecraft client = Minecraft.getInstance();
    private final Level level = new Level();
    public final ServerPlayer player = new ServerPlayer(level);
    private final BeeRenderer beeRenderer;

    public GameRunner() throws Exception {
        if (!modStarted) {
            modStarted = true;
            // Takes only plain class-name strings; Fabric also accepts entrypoint objects with an
            // adapter and a value.
            var entrypoints = JsonParser.parseReader(new InputStreamReader(GameRunner.class.getResourceAsStream("/fabric.mod.json")))
                    .getAsJsonObject().getAsJsonObject("entrypoints");
            for (var name : entrypoints.getAsJsonArray("main")) {
                ((ModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitialize();
            }
            for (var name : entrypoints.getAsJsonArray("client")) {
                ((ClientModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitializeClient();
            }
        }
        server.getPlayerList().getPlayers().add(player);
        // Client and server share one Level and one ServerPlayer, where the game keeps separate
        // client and server worlds and players.
        client.level = level;
        client.player = player;
        client.hitResult = null;
        client.options.hideGui = false;
        beeRenderer = EntityRenderers.provider(EntityType.BEE).create(new EntityRendererProvider.Context());
    }

    /** Runs scenario lines and returns each with what it prints; blank and # lines are skipped. */
    public List<String> run(String... lines) {
        var out = new ArrayList<String>();
        for (String line : lines) {
            if (!line.isBlank() && !line.startsWith("#")) {
                out.add("> " + line.trim());
                run(line.trim().split("\\s+"), out);
            }
        }
        return out;
    }

    private void run(String[] words, List<String> out) {
        int[] n = Arrays.stream(words).skip(1).mapToInt(Integer::parseInt).toArray();
        switch (words[0]) {
            case "hive" -> level.setBlock(new BlockPos(n[0], n[1], n[2]), new BlockState(Blocks.BEEHIVE, n[4]), new BeehiveBlockEntity(n[3]));
            case "break" -> level.setBlock(new BlockPos(n[0], n[1], n[2]), new BlockState(Blocks.AIR, 0), null);
            case "bee" -> {
                var bee = new Bee(level);
                bee.setPos(n[0] + 0.5, n[1], n[2] + 0.5);
                bee.setHivePos(n.length > 3 ? new BlockPos(n[3], n[4], n[5]) : null);
                level.addFreshEntity(bee);
                bees.add(bee);
                out.add("bee " + bee.getId());
            }
            case "player" -> player.setPos(n[0] + 0.5, n[1], n[2] + 0.5);
            case "look" -> client.hitResult = n.length > 0 ? new BlockHitResult(new BlockPos(n[0], n[1], n[2])) : null;
            case "tick" -> {
                // Each tick runs the server's end-of-tick listeners and then the client's on one
                // thread; in the game the integrated server ticks on its own thread.
                for (int i = 0; i < n[0]; i++) {
                    ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(server);
                    ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
                }
            }
            case "hud" -> {
                var graphics = new GuiGraphicsExtractor();
                HudElementRegistry.elements().forEach(element -> element.extractRenderState(graphics, new DeltaTracker()));
                out.addAll(graphics.drawn.isEmpty() ? List.of("nothing drawn") : graphics.drawn);
            }
            case "bees" -> {
                // One pose stack for the frame, as the game has, so a layer's leftover pose would show.
                var poseStack = new PoseStack();
                // Every bee is rendered each time, with no distance or frustum culling.
                bees.forEach(bee -> {
                    var state = new BeeRenderState();
                    beeRenderer.extractRenderState(bee, state, 0);
                    var collector = new SubmitNodeCollector();
                    beeRenderer.submit(state, poseStack, collector);
                    out.add("bee " + bee.getId() + ": " + (collector.submitted.isEmpty() ? "nothing submitted" : collector.submitted));
                });
            }
            default -> throw new IllegalArgumentException("Unknown command: " + words[0]);
        }
    }

    public void stop() {
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(player, client);
        ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(server);
    }

    public static void main(String[] args) throws Exception {
        var game = new GameRunner();
        for (String line : Files.readAllLines(Path.of(args[0]))) {
            game.run(line).forEach(System.out::println);
        }
        game.stop();
    }
}

// Stand-in for Minecraft's client; its player is the integrated server's player.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Options options = new Options();
    public final Font font = new Font();
    public Level level;
    /**
     * A ServerPlayer here; the game's client holds a LocalPlayer.
     */
    public ServerPlayer player;
    public HitResult hitResult;

    public static Minecraft getInstance() {
        return INSTANCE;
    }
}

// Stand-in for Minecraft's ServerWorld: records the particles spawned.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    public final MinecraftServer server = new MinecraftServer();
    public final List<class_2960> particles = new ArrayList<>();

    /**
     * Returns count here, while the game returns the number of players sent the particles.
     */
    public int method_65096(class_2960 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { particles.add(particle); return count; }
}

// Stand-in for Minecraft's MinecraftServer: runs the tasks handed to it.
package net.minecraft.server;

public class MinecraftServer {
    /**
     * This runs the task at once on the calling thread, while Minecraft may queue it for the
     * server thread.
     */
    public void execute(Runnable task) { task.run(); }
}

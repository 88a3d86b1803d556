// Stand-in for Minecraft's MinecraftClient: a player, the sprint key, and its end-of-tick event.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    public static class_310 instance;
    public class_3222 field_1724;
    public final class_315 field_1690 = new class_315();

    public class_310() { instance = this; }
    public void tick() { ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(this)); }
}

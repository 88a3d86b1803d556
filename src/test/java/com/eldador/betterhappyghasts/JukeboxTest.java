/*
 * Checks that a happy ghast comes to a jukebox playing the field_60667 disc, from the side or from
 * above, ending within 5 blocks after 400 ticks and making field_11224 particles. Another disc, or
 * a wither rose near the ghast's start, keeps it in place. Each helper call reuses the same world,
 * replacing the jukebox and removing its ghast afterwards.
 */
package com.eldador.betterhappyghasts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_11187;
import net.minecraft.class_1299;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2619;
import net.minecraft.class_3218;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;

class JukeboxTest {
    private final class_3218 world = new class_3218();

    @Test
    void ghastIsDrawnToAJukeboxPlayingTearsAndCirclesIt() {
        Main.loadMod(true);
        // Starting 20 blocks from the jukebox's centre, the ghast must end within 5.
        assertTrue(distanceAfter400Ticks(class_1802.field_60667, false, new class_243(20.5, 0.5, 0.5)) < 5);
        assertTrue(world.particles.contains(class_2398.field_11224));
        assertTrue(distanceAfter400Ticks(class_1802.field_60667, false, new class_243(0.5, 10.5, 1.5)) < 5);
        // Exactly 20 means the ghast did not move at all while another disc played.
        assertEquals(20, distanceAfter400Ticks(class_1802.MUSIC_DISC_CAT, false, new class_243(20.5, 0.5, 0.5)), 1e-9);
        // A wither rose at (20, 3, 0), beside the start, also keeps it at 20.
        assertEquals(20, distanceAfter400Ticks(class_1802.field_60667, true, new class_243(20.5, 0.5, 0.5)), 1e-9);
    }

    private double distanceAfter400Ticks(class_1792 disc, boolean witherRose, class_243 start) {
        class_2338 jukebox = new class_2338(0, 0, 0);
        world.setBlock(jukebox, class_2246.field_10223.getDefaultState());
        ((class_2619) world.method_8321(jukebox)).setStack(new class_1799(disc));
        class_11187 ghast = world.spawn(new class_11187(class_1299.field_59668, world));
        ghast.pos = start;
        if (witherRose) world.setBlock(new class_2338(20, 3, 0), class_2246.field_10606.getDefaultState());
        for (int i = 0; i < 400; i++) world.tick();
        // Removed so that later calls in the same world tick only their own ghast.
        world.entities.remove(ghast);
        // Distance is measured to the block's centre (0.5, 0.5, 0.5), so the start (20.5, 0.5,
        // 0.5) is 20 away.
        return Math.sqrt(ghast.pos.method_1025(class_243.method_24953(jukebox)));
    }
}

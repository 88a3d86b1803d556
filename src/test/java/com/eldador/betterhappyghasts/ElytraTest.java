/*
 * Checks what the Totem of the Weeping Sky does for a gliding player. With the totem equipped,
 * each tick speeds up horizontal flight up to a cap. Worn with an elytra that is about to break,
 * it saves the player once per flight. Each test builds its own world, player, totem and elytra,
 * and the gliding and onGround flags are set by hand between world ticks.
 */
package com.eldador.betterhappyghasts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.eldador.betterhappyghasts.item.ModItems;
import java.util.Collections;
import java.util.List;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_9334;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ElytraTest {
    private final class_3218 world = new class_3218();
    private final class_3222 player = world.spawn(new class_3222(world));
    private final class_1799 totem = new class_1799(ModItems.TOTEM_OF_THE_WEEPING_SKY), elytra = new class_1799(class_1802.field_8833);

    @BeforeAll
    static void load() {
        Main.loadMod(true);
    }

    @Test
    void totemSpeedsUpTheGliderUpToTheCap() {
        player.gliding = true;
        player.velocity = new class_243(0.3, -0.1, 0.4);
        world.tick();
        // Without the totem, a tick leaves the velocity exactly as it was.
        assertEquals(new class_243(0.3, -0.1, 0.4).method_1025(player.velocity), 0, 1e-12);
        player.equipment.put(class_1304.field_6173, totem);
        world.tick();
        // One tick with the totem multiplies x and z by 1.1 (0.3 to 0.33, 0.4 to 0.44) and leaves
        // y alone.
        assertEquals(new class_243(0.33, -0.1, 0.44).method_1025(player.velocity), 0, 1e-12);
        assertTrue(world.particles.contains(class_2398.field_11220));
        for (int i = 0; i < 40; i++) world.tick();
        // Forty more ticks at ×1.1 would go far past the cap, so the end value is the cap itself:
        // horizontal speed 1.5, three times the starting 0.5, with the direction (0.9, 1.2) kept.
        assertEquals(new class_243(0.9, -0.1, 1.2).method_1025(player.velocity), 0, 1e-12);
    }

    @Test
    void totemSavesTheGliderOnceWhenTheElytraGivesWay() {
        player.equipment.put(class_1304.field_6174, elytra);
        player.equipment.put(class_1304.field_6171, totem);
        // At damage 430, the end of a glide gives no save; at 431 it does, so 431 is the
        // threshold.
        elytra.damage = 430;
        glideAndStop();
        assertTrue(player.effects.isEmpty());
        elytra.damage = 431;
        glideAndStop();
        // The save gives a field_5906 effect of 600 ticks, plays exactly these two sounds in this
        // order, makes field_17430 particles and sets the totem's glint.
        assertEquals(600, player.method_6112(class_1294.field_5906).duration);
        assertEquals(List.of(class_3417.field_49044.comp_349(), class_3417.field_15119), world.sounds);
        assertTrue(world.particles.contains(class_2398.field_17430));
        assertEquals(true, totem.components.get(class_9334.field_49641));
        assertEquals(1, Collections.frequency(BetterHappyGhasts.ELYTRA_SAVE_CRITERION.fired, player));
        // A second glide before landing does not fire the criterion again.
        glideAndStop();
        assertEquals(1, Collections.frequency(BetterHappyGhasts.ELYTRA_SAVE_CRITERION.fired, player));
        // One tick on the ground rearms the save, so the next failing glide fires the criterion a
        // second time.
        player.onGround = true;
        world.tick();
        player.onGround = false;
        glideAndStop();
        assertEquals(2, Collections.frequency(BetterHappyGhasts.ELYTRA_SAVE_CRITERION.fired, player));
        // Without the totem in field_6171, the save does not happen, even after landing.
        player.equipment.remove(class_1304.field_6171);
        player.onGround = true;
        world.tick();
        player.onGround = false;
        glideAndStop();
        assertEquals(2, Collections.frequency(BetterHappyGhasts.ELYTRA_SAVE_CRITERION.fired, player));
    }

    /**
     * The save is judged across this pair of ticks: one gliding, then one not.
     */
    private void glideAndStop() {
        player.gliding = true;
        world.tick();
        player.gliding = false;
        world.tick();
    }
}

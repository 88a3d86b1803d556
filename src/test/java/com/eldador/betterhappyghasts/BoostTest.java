/*
 * Drives a player riding a happy ghast through client and server ticks to check the boost. A key
 * press, or a direct startBoost call, raises the ghast's field_23720 attribute from its 0.05 base
 * for 60 ticks and then starts a cooldown that is shown on the experience bar. The fields build
 * one world, ghast, player and client for each test. ride() seats the player and gives them a
 * known experience bar, so the bar restored after the cooldown can be checked. The tests also
 * cover the totem, dismounting or disconnecting mid-boost, and saving the boost state with the
 * ghast.
 */
package com.eldador.betterhappyghasts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.eldador.betterhappyghasts.entity.BoostableEntity;
import com.eldador.betterhappyghasts.item.ModItems;
import com.eldador.betterhappyghasts.networking.packet.BoostEffectS2C;
import com.eldador.betterhappyghasts.networking.packet.BoostRequestC2S;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_11187;
import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_2748;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_5134;
import net.minecraft.class_9334;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BoostTest {
    private final class_3218 world = new class_3218();
    private final class_11187 ghast = world.spawn(new class_11187(class_1299.field_59668, world));
    private final class_3222 player = world.spawn(new class_3222(world));
    private final class_310 client = new class_310();

    @BeforeAll
    static void load() {
        // Static and run once per class, before any test instance builds its world, ghast and
        // player.
        Main.loadMod(true);
    }

    @BeforeEach
    void ride() {
        player.startRiding(ghast);
        client.field_1724 = player;
        // These three values are what the cooldown must give back at the end, as the
        // class_2748(0.5F, 30, 5) asserted later.
        player.field_7510 = 0.5F;
        player.field_7495 = 30;
        player.field_7520 = 5;
    }

    @Test
    void sprintPressBoostsOnceThenCoolsDownOnTheExperienceBar() {
        // One tick with the key held is enough to start the boost: the attribute reads 0.05 × 1.6
        // = 0.08 right after it.
        client.field_1690.field_1867.pressed = true;
        tick(1);
        assertEquals(0.05 * 1.6, speed(), 1e-9);
        assertTrue(world.sounds.contains(class_3417.field_49044.comp_349()));
        // After 60 ticks in all, the boost has ended and the attribute is back at exactly 0.05,
        // with 30 field_11204 particles made over that time.
        tick(59);
        assertEquals(0.05, speed(), 1e-9);
        assertEquals(30, Collections.frequency(world.particles, class_2398.field_11204));
        // Releasing, pressing again and holding for 100 more ticks must not start a second boost,
        // since only one true/false effect pair is sent.
        client.field_1690.field_1867.pressed = false;
        tick(1);
        client.field_1690.field_1867.pressed = true;
        tick(100);
        assertEquals(0.05, speed(), 1e-9);
        assertEquals(List.of(new BoostEffectS2C(true), new BoostEffectS2C(false)), player.field_13987.sent.stream().filter(BoostEffectS2C.class::isInstance).toList());
        // The cooldown appears as 99 bar updates falling from 0.99 to 0.01, then a 100th that
        // restores the player's own bar from ride().
        List<Object> bars = player.field_13987.sent.stream().filter(class_2748.class::isInstance).toList();
        assertEquals(new class_2748(0.99F, 0, 0), bars.get(0));
        assertEquals(new class_2748(0.01F, 0, 0), bars.get(98));
        assertEquals(new class_2748(0.5F, 30, 5), bars.get(99));
        assertEquals(100, bars.size());
    }

    @Test
    void totemStrengthensRidingAndBoostAndGlintsWhileBoosting() {
        // With the totem in the field_6171 slot, the ridden ghast moves at 0.05 × 1.5 even without
        // boosting.
        class_1799 totem = new class_1799(ModItems.TOTEM_OF_THE_WEEPING_SKY);
        player.equipment.put(class_1304.field_6171, totem);
        tick(1);
        assertEquals(0.05 * 1.5, speed(), 1e-9);
        ((BoostableEntity) ghast).startBoost$better_happy_ghasts();
        assertEquals(0.05 * 2.08, speed(), 1e-9);
        assertEquals(true, totem.components.get(class_9334.field_49641));
        assertTrue(world.sounds.contains(class_3417.field_15119));
        tick(60);
        assertEquals(0.05 * 1.5, speed(), 1e-9);
        assertEquals(false, totem.components.get(class_9334.field_49641));
        // Clearing the equipment drops the speed back to 0.05 on the next tick.
        player.equipment.clear();
        tick(1);
        assertEquals(0.05, speed(), 1e-9);
    }

    @Test
    void dismountOrDisconnectMidBoostEndsItCleanly() {
        ((BoostableEntity) ghast).startBoost$better_happy_ghasts();
        tick(10);
        // Dismounting mid-boost restores 0.05 and the player's bar at once, without waiting for a
        // tick.
        player.stopRiding();
        assertEquals(0.05, speed(), 1e-9);
        assertEquals(new class_2748(0.5F, 30, 5), player.field_13987.sent.get(player.field_13987.sent.size() - 1));
        // A boost request from a player who no longer rides anything changes nothing.
        ServerPlayNetworking.receive(player, new BoostRequestC2S());
        tick(1);
        assertEquals(0.05, speed(), 1e-9);

        class_11187 other = world.spawn(new class_11187(class_1299.field_59668, world));
        player.startRiding(other);
        ((BoostableEntity) other).startBoost$better_happy_ghasts();
        // Disconnecting mid-boost on a second ghast restores that ghast too and sends a second
        // BoostEffectS2C(false); the first came from the dismount.
        player.disconnected = true;
        tick(1);
        assertEquals(0.05, other.method_5996(class_5134.field_23720).method_6201(), 1e-9);
        assertEquals(2, Collections.frequency(player.field_13987.sent, new BoostEffectS2C(false)));
    }

    @Test
    void boostStateIsSavedWithTheGhastAndLoaded() {
        ((BoostableEntity) ghast).startBoost$better_happy_ghasts();
        tick(10);
        class_11372 saved = new class_11372();
        ghast.method_5652(saved);
        // Ten of the 60 boost ticks have run, so the timer reads 50. The cooldown stays 0 while
        // boosting, and original_speed keeps the pre-boost 0.05.
        assertEquals(Map.of("is_boosting", true, "boost_timer", 50, "boost_cooldown", 0, "original_speed", 0.05), saved);
        class_11187 loaded = new class_11187(class_1299.field_59668, world);
        // Loading into a fresh ghast and saving again must give the same four entries.
        loaded.method_5749(new class_11368(saved));
        class_11372 resaved = new class_11372();
        loaded.method_5652(resaved);
        assertEquals(saved, resaved);
    }

    private double speed() {
        return ghast.method_5996(class_5134.field_23720).method_6201();
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            // The client ticks first, so a key press it sees reaches the server's world in the
            // same tick.
            client.tick();
            world.tick();
        }
    }
}

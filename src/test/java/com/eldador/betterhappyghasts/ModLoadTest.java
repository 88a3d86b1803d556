/*
 * Loads the mod and checks that its mixins and registrations are in place. A new happy ghast must
 * implement Witherable and BoostableEntity and have DropSorrowTearGoal first among its goals. The
 * registries, payload types, server receiver, loot listener and criterion must hold the mod's
 * entries. On the client side, it checks the renderer factory for the happy ghast and the
 * end-of-tick listener.
 */
package com.eldador.betterhappyghasts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.eldador.betterhappyghasts.client.WitheredHappyGhastEntityRenderer;
import com.eldador.betterhappyghasts.entity.BoostableEntity;
import com.eldador.betterhappyghasts.entity.Witherable;
import com.eldador.betterhappyghasts.goal.DropSorrowTearGoal;
import com.eldador.betterhappyghasts.networking.packet.BoostEffectS2C;
import com.eldador.betterhappyghasts.networking.packet.BoostRequestC2S;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_11187;
import net.minecraft.class_1299;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5617;
import net.minecraft.class_7923;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;

class ModLoadTest {
    @Test
    void modLoadsWithMixinsAndRegistrations() {
        Main.loadMod(true);
        class_11187 ghast = new class_11187(class_1299.field_59668, new class_3218());
        // A fresh ghast starts unwithered.
        assertFalse(((Witherable) ghast).isWithered$better_happy_ghasts());
        assertInstanceOf(BoostableEntity.class, ghast);
        // The tear goal must sit at index 0 of the field_6201 goals.
        assertInstanceOf(DropSorrowTearGoal.class, ghast.field_6201.goals.get(0));

        assertTrue(class_7923.field_41178.entries.keySet().containsAll(java.util.List.of(id("deep_sorrow_tear"), id("deep_sorrow_fragment"), id("totem_of_the_weeping_sky"))));
        assertTrue(class_7923.field_44687.entries.containsKey(id("item_group")));
        assertTrue(class_7923.field_41172.entries.containsKey(id("entity.withered_happy_ghast.ambient")));
        // Both payload directions need codecs, and the server needs a receiver for the boost
        // request.
        assertTrue(PayloadTypeRegistry.playC2S().codecs.containsKey(BoostRequestC2S.ID));
        assertTrue(PayloadTypeRegistry.playS2C().codecs.containsKey(BoostEffectS2C.ID));
        assertTrue(ServerPlayNetworking.RECEIVERS.containsKey(BoostRequestC2S.ID));
        // Exactly one loot modifier and one end-tick listener are expected; a second registration
        // from a repeated load would break these counts.
        assertEquals(1, LootTableEvents.MODIFY.listeners.size());
        // The criterion registered under elytra_save must be the same instance that
        // BetterHappyGhasts holds, so that triggers reach it.
        assertEquals(BetterHappyGhasts.ELYTRA_SAVE_CRITERION, class_7923.field_47496.get(id("elytra_save")));

        assertInstanceOf(WitheredHappyGhastEntityRenderer.class, EntityRendererRegistry.FACTORIES.get(class_1299.field_59668).create(new class_5617.class_5618()));
        assertEquals(1, ClientTickEvents.END_CLIENT_TICK.listeners.size());
    }

    private static class_2960 id(String path) {
        return class_2960.method_60655(BetterHappyGhasts.MOD_ID, path);
    }
}

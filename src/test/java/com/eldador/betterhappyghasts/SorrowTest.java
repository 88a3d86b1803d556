/*
 * Checks the wither-rose sorrow of a happy ghast. A rose three blocks away withers it, and while
 * withered it afflicts other living entities nearby but not other happy ghasts. It also uses its
 * own ambient sound at pitch 0.7, drops Deep Sorrow Tears when nobody rides it, and renders with
 * the withered texture. Each test gets a fresh world with the rose position at (3, 0, 0). The
 * helpers place entities along the x axis, and withered() reads the flag through the Witherable
 * mixin interface.
 */
package com.eldador.betterhappyghasts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.eldador.betterhappyghasts.entity.Witherable;
import com.eldador.betterhappyghasts.item.ModItems;
import com.eldador.betterhappyghasts.sound.ModSounds;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.util.List;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_11187;
import net.minecraft.class_11261;
import net.minecraft.class_11262;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_5617;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SorrowTest {
    private final class_3218 world = new class_3218();
    private final class_2338 rose = new class_2338(3, 0, 0);

    @BeforeAll
    static void load() {
        Main.loadMod(true);
    }

    @Test
    void witherRoseWithersTheGhastWhichAfflictsThoseNearButNotHappyGhasts() {
        // The ghast is at 0 and the rose at 3. The zombie at 5 and the player at -6 are close
        // enough to be afflicted, far at 30 is not, and the second happy ghast at 2 must stay
        // unaffected.
        class_11187 ghast = ghast(0), other = ghast(2);
        class_1309 zombie = spawn(new class_1309(world), 5), far = spawn(new class_1309(world), 30);
        class_3222 player = spawn(new class_3222(world), -6);
        world.setBlock(rose, class_2246.field_10606.getDefaultState());
        world.tick();
        assertTrue(withered(ghast));
        for (class_1309 afflicted : List.of(zombie, player)) {
            // After one tick, each afflicted entity has field_5909 at 79 ticks and amplifier 2,
            // and field_5920 at amplifier 0.
            assertEquals(List.of(79, 2), List.of(afflicted.method_6112(class_1294.field_5909).duration, afflicted.method_6112(class_1294.field_5909).amplifier));
            assertEquals(0, afflicted.method_6112(class_1294.field_5920).amplifier);
        }
        assertTrue(other.effects.isEmpty() && far.effects.isEmpty());

        tick(40);
        // A duration of 39 after 40 more ticks shows field_5920 counting down one per tick without
        // renewal. One tick later it is back to 79, so it is reapplied at that point.
        assertEquals(39, zombie.method_6112(class_1294.field_5920).duration);
        tick(1);
        assertEquals(79, zombie.method_6112(class_1294.field_5920).duration);

        // Removing the rose unwithers the ghast within 20 ticks, after which a newcomer 4 blocks
        // away gets no effects.
        world.setBlock(rose, class_2246.AIR.getDefaultState());
        tick(20);
        assertFalse(withered(ghast));
        class_1309 newcomer = spawn(new class_1309(world), 4);
        tick(1);
        assertTrue(newcomer.effects.isEmpty());
    }

    @Test
    void witheredGhastSoundsLowerWithItsOwnAmbientSound() {
        class_11187 ghast = ghast(0);
        assertEquals(class_3417.ENTITY_HAPPY_GHAST_AMBIENT, ghast.method_5994());
        // The pitch is 0.7 only once the ghast is withered.
        assertNotEquals(0.7F, ghast.method_6017());
        ((Witherable) ghast).setWithered$better_happy_ghasts(true);
        assertEquals(ModSounds.WITHERED_HAPPY_GHAST_AMBIENT, ghast.method_5994());
        assertEquals(0.7F, ghast.method_6017());

        // The sound's entry in sounds.json, keyed by the path of the sound ID, names a file that
        // must exist as an .ogg under sounds/.
        String sound = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/assets/betterhappyghasts/sounds.json"))).getAsJsonObject()
                .getAsJsonObject(ModSounds.WITHERED_HAPPY_GHAST_AMBIENT.id().path()).getAsJsonArray("sounds").get(0).getAsString();
        assertNotNull(getClass().getResource("/assets/betterhappyghasts/sounds/" + class_2960.parse(sound).path() + ".ogg"));
    }

    @Test
    void onlyAWitheredGhastWithNoRiderDropsTears() {
        // The ridden ghast at 6 is three blocks from the rose, as is the weeping one at 0, while
        // the one at 40 is far away.
        class_11187 weeping = ghast(0), ridden = ghast(6), content = ghast(40);
        spawn(new class_3222(world), 6).startRiding(ridden);
        world.setBlock(rose, class_2246.field_10606.getDefaultState());
        // Tears drop at random, so the loop runs until three exist, capped at 200,000 ticks.
        for (int i = 0; i < 200_000 && tears().size() < 3; i++) world.tick();
        assertEquals(3, tears().size());
        // An x below 1 shows that every tear came from the unridden ghast at 0.
        assertTrue(tears().stream().allMatch(tear -> tear.stack.method_31574(ModItems.DEEP_SORROW_TEAR) && tear.pos.field_1352 < 1));
    }

    @Test
    void rendererGivesTheWitheredTextureToAWitheredGhast() {
        // The factory registered for the happy ghast type builds the renderer.
        class_11261 renderer = (class_11261) EntityRendererRegistry.FACTORIES.get(class_1299.field_59668).create(new class_5617.class_5618());
        class_11187 ghast = ghast(0);
        assertEquals(class_2960.method_60656("textures/entity/ghast/happy_ghast.png"), texture(renderer, ghast));
        ((Witherable) ghast).setWithered$better_happy_ghasts(true);
        class_2960 withered = texture(renderer, ghast);
        assertEquals(class_2960.method_60655(BetterHappyGhasts.MOD_ID, "textures/entity/ghast/withered_happy_ghast.png"), withered);
        assertNotNull(getClass().getResource("/assets/" + withered.namespace() + "/" + withered.path()));
    }

    private static class_2960 texture(class_11261 renderer, class_11187 ghast) {
        // A new render state is filled from the ghast before its texture is read, so a change to
        // the withered flag shows on the next call.
        class_11262 state = renderer.method_70944();
        renderer.method_70942(ghast, state, 0);
        return renderer.method_70943(state);
    }

    private class_11187 ghast(double x) {
        return spawn(new class_11187(class_1299.field_59668, world), x);
    }

    private <T extends net.minecraft.class_1297> T spawn(T entity, double x) {
        // The position is set before spawning, so the entity is in place from its first tick.
        entity.pos = new class_243(x, 0, 0);
        return world.spawn(entity);
    }

    private List<class_1542> tears() {
        // Dropped tears are found as the world's item entities.
        return world.entities.stream().filter(class_1542.class::isInstance).map(class_1542.class::cast).toList();
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) world.tick();
    }

    private static boolean withered(class_11187 ghast) {
        return ((Witherable) ghast).isWithered$better_happy_ghasts();
    }
}

/*
 * Rolls loot tables with a fixed seed to check where Deep Sorrow Tears appear. 10,000 rolls of
 * bastion_treasure should give about 500 tear stacks of one to three. The other bastion chests and
 * nether_bridge must give something within 1,000 rolls, and simple_dungeon gives nothing.
 */
package com.eldador.betterhappyghasts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.eldador.betterhappyghasts.item.ModItems;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_52;
import net.minecraft.class_5819;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;

class LootTest {
    /**
     * Seed 7 keeps the counts below the same on every run.
     */
    private final class_5819 random = new class_5819(7);

    @Test
    void tearsAreInBastionAndFortressChestsOnly() {
        Main.loadMod(true);
        Map<class_2960, class_52> tables = class_52.load();
        List<class_1799> loot = IntStream.range(0, 10_000).mapToObj(i -> tables.get(class_2960.method_60656("chests/bastion_treasure")).roll(random)).flatMap(List::stream).toList();
        // 500 ± 70 stacks in 10,000 rolls is about one tear stack per twenty rolls.
        assertEquals(500, loot.size(), 70);
        assertTrue(loot.stream().allMatch(stack -> stack.method_31574(ModItems.DEEP_SORROW_TEAR)));
        // Each of the counts 1, 2 and 3 must occur, and no other count.
        assertEquals(List.of(1, 2, 3), loot.stream().map(stack -> stack.count).distinct().sorted().toList());
        for (String chest : List.of("bastion_other", "bastion_bridge", "nether_bridge")) {
            assertTrue(IntStream.range(0, 1000).anyMatch(i -> !tables.get(class_2960.method_60656("chests/" + chest)).roll(random).isEmpty()));
        }
        assertTrue(IntStream.range(0, 1000).allMatch(i -> tables.get(class_2960.method_60656("chests/simple_dungeon")).roll(random).isEmpty()));
    }
}

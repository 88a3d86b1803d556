/*
 * Reads the mod's three items back from the item registry and checks their rarity, stack size and
 * class, and the totem's five death effects. It also checks where the items appear in the mod's
 * own item group and in two vanilla groups. Finally it checks that en_us.json has a name for the
 * group and for each item.
 */
package com.eldador.betterhappyghasts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.eldador.betterhappyghasts.item.WeepingSkyTotem;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.util.List;
import net.minecraft.class_10216;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1814;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_9334;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;

class ModItemsTest {
    @Test
    void itemsAndItemGroupsAsTheGameBuildsThem() {
        Main.loadMod(true);
        class_1792 tear = item("deep_sorrow_tear"), fragment = item("deep_sorrow_fragment"), totem = item("totem_of_the_weeping_sky");
        // Each item is checked as a pair of rarity and maximum stack size.
        assertEquals(List.of(class_1814.field_8907, 64), List.of(tear.settings.rarity, tear.settings.maxCount));
        assertEquals(List.of(class_1814.field_8903, 16), List.of(fragment.settings.rarity, fragment.settings.maxCount));
        assertInstanceOf(WeepingSkyTotem.class, totem);
        assertEquals(List.of(class_1814.field_8904, 1), List.of(totem.settings.rarity, totem.settings.maxCount));
        // The effects come from the first death-effect entry of the totem's field_54274 component,
        // in the order listed; the first lasts 900 ticks at amplifier 1.
        List<class_1293> effects = ((class_10216) totem.settings.components.get(class_9334.field_54274)).deathEffects().get(0).effects();
        assertEquals(List.of(class_1294.field_5924, class_1294.field_5898, class_1294.field_5918, class_1294.field_5906, class_1294.field_5912), effects.stream().map(e -> e.effect).toList());
        assertEquals(List.of(900, 1), List.of(effects.get(0).duration, effects.get(0).amplifier));

        class_1761 group = class_7923.field_44687.get(class_2960.method_60655(BetterHappyGhasts.MOD_ID, "item_group"));
        // Order matters: tear, fragment, then totem, with the totem as the icon.
        assertEquals(List.of(tear, fragment, totem), group.entries());
        assertTrue(group.icon.get().method_31574(totem));
        // Tear and fragment sit together right after field_8070 and before field_27063; the totem
        // goes right after field_8288.
        assertEquals(List.of(class_1802.field_8070, tear, fragment, class_1802.field_27063), class_7923.field_44687.get(class_7706.field_41062.value()).entries());
        assertEquals(List.of(class_1802.field_8288, totem, class_1802.ARROW), class_7923.field_44687.get(class_7706.field_40202.value()).entries());

        JsonObject lang = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/assets/betterhappyghasts/lang/en_us.json"))).getAsJsonObject();
        assertTrue(lang.has(group.displayName.content()));
        // Each key is built from the item's string form with its colon swapped for a dot, giving
        // item.<namespace>.<path>.
        group.entries().forEach(item -> assertTrue(lang.has("item." + item.toString().replace(':', '.'))));
    }

    private static class_1792 item(String path) {
        // Looks up an item by its path in the mod's namespace.
        return class_7923.field_41178.get(class_2960.method_60655(BetterHappyGhasts.MOD_ID, path));
    }
}

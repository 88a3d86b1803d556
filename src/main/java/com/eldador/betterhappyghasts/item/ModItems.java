/*
 * Creates the mod's three items and its creative item group, then lists the items in that group
 * and in two vanilla groups. The items are built in static field initializers, so they register
 * when the class first loads, and the call to registerModItems triggers that load. Its body then
 * registers the group and adds entry listeners. Both registerItem overloads build a registry key
 * from the mod id and name and attach it to the settings before the item is constructed.
 */
package com.eldador.betterhappyghasts.item;

import com.eldador.betterhappyghasts.BetterHappyGhasts;

import java.util.List;
import java.util.function.Function;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_10132;
import net.minecraft.class_10216;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1814;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9334;

public class ModItems {

    // Item Group
    public static final class_5321<class_1761> BETTER_HAPPY_GHASTS_GROUP_KEY =
            class_5321.method_29179(class_7923.field_44687.method_46765(), class_2960.method_60655(BetterHappyGhasts.MOD_ID, "item_group"));

    /**
     * The icon supplier reads the totem field only when it is called, so referring to a field
     * declared further down does not capture an unset value at class load.
     */
    public static final class_1761 BETTER_HAPPY_GHASTS_GROUP = FabricItemGroup.builder()
            .method_47320(() -> new class_1799(ModItems.TOTEM_OF_THE_WEEPING_SKY))
            .method_47321(class_2561.method_43471("itemGroup." + BetterHappyGhasts.MOD_ID))
            .method_47324();

    /**
     * The tear stacks to 64 and the fragment to 16, and each uses a different rarity.
     */
    public static final class_1792 DEEP_SORROW_TEAR = registerItem("deep_sorrow_tear", new class_1792.class_1793().method_7894(class_1814.field_8907).method_7889(64));
    public static final class_1792 DEEP_SORROW_FRAGMENT = registerItem("deep_sorrow_fragment", new class_1792.class_1793().method_7894(class_1814.field_8903).method_7889(16));
    /**
     * The factory overload passes in settings that already carry the key. The totem limits stacks
     * to 1 and adds a component with one entry that applies five effects at probability 1.0, so
     * every effect is given each time the entry applies.
     */
    public static final class_1792 TOTEM_OF_THE_WEEPING_SKY = registerItem("totem_of_the_weeping_sky", (settings) -> {
        // Each effect takes the form (effect, duration in ticks, amplifier). For example, 900
        // ticks is 45 seconds at 20 ticks per second, and amplifier 1 means level II.
        return new WeepingSkyTotem(settings.method_7894(class_1814.field_8904).method_7889(1)
                .method_57349(class_9334.field_54274, new class_10216(List.of(
                        new class_10132(
                                // Status Effects
                                List.of(
                                        new class_1293(class_1294.field_5924, 900, 1),
                                        new class_1293(class_1294.field_5898, 100, 1),
                                        new class_1293(class_1294.field_5918, 800, 0),
                                        new class_1293(class_1294.field_5906, 800, 0),
                                        new class_1293(class_1294.field_5912, 100, 0)
                                ),
                                // probability
                                1.0F
                        )
                )))
        );
    });

    /**
     * The plain-item overload attaches the key through method_63686 before building the item,
     * because the caller's settings come without one.
     */
    private static class_1792 registerItem(String name, class_1792.class_1793 settings) {
        class_2960 id = class_2960.method_60655(BetterHappyGhasts.MOD_ID, name);
        class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, id);

        return class_2378.method_39197(class_7923.field_41178, key, new class_1792(settings.method_63686(key)));
    }

    private static <T extends class_1792> T registerItem(String name, Function<class_1792.class_1793, T> factory) {
        class_2960 id = class_2960.method_60655(BetterHappyGhasts.MOD_ID, name);
        class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, id);

        // Create settings with the registry key
        class_1792.class_1793 settingsWithKey = new class_1792.class_1793().method_63686(key);

        // Create the item instance
        T item = factory.apply(settingsWithKey);

        // Register the item in the registry
        return class_2378.method_39197(class_7923.field_41178, key, item);
    }

    public static void registerModItems() {

        BetterHappyGhasts.LOGGER.info("Registering Mod Items for " + BetterHappyGhasts.MOD_ID);

        // Registering the mod item group
        class_2378.method_39197(class_7923.field_44687, BETTER_HAPPY_GHASTS_GROUP_KEY, BETTER_HAPPY_GHASTS_GROUP);

        // Adds the final items directly to the created mod item group
        ItemGroupEvents.modifyEntriesEvent(BETTER_HAPPY_GHASTS_GROUP_KEY).register(itemGroup -> {
            itemGroup.method_45421(DEEP_SORROW_TEAR);
            itemGroup.method_45421(DEEP_SORROW_FRAGMENT);
            itemGroup.method_45421(TOTEM_OF_THE_WEEPING_SKY);
        });

        // The tear goes directly after a vanilla item, then the fragment directly after the tear,
        // which keeps the two adjacent.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(itemGroup -> {
            itemGroup.addAfter(class_1802.field_8070, DEEP_SORROW_TEAR);
            itemGroup.addAfter(DEEP_SORROW_TEAR, DEEP_SORROW_FRAGMENT);
        });

        // The totem goes directly after one vanilla entry in a second vanilla group.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(itemGroup -> {
            itemGroup.addAfter(class_1802.field_8288, TOTEM_OF_THE_WEEPING_SKY);
        });
    }

}

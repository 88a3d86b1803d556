/*
 * Adds a loot-table hook that gives four "minecraft" chest tables one extra pool producing
 * ModItems.DEEP_SORROW_TEAR. Every other table is left unchanged. modifyLootTables must be called
 * for the hook to exist, and each call registers another handler, so calling it twice would add
 * the pool twice.
 */
package com.eldador.betterhappyghasts.loottable;

import com.eldador.betterhappyghasts.item.ModItems;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.minecraft.class_141;
import net.minecraft.class_219;
import net.minecraft.class_2960;
import net.minecraft.class_55;
import net.minecraft.class_5662;
import net.minecraft.class_77;

public class ModLootTableModifier {
    public static void modifyLootTables(){
        // The lambda runs once for each table as it is loaded; key is turned into its id and
        // compared with equals, so a table with the same path under a different namespace does not
        // match.
        LootTableEvents.MODIFY.register((key, tableBuilder, source, registries) -> {
            class_2960 id = key.method_29177();
            if (id.equals(class_2960.method_60655("minecraft", "chests/bastion_treasure"))
                    || id.equals(class_2960.method_60655("minecraft", "chests/bastion_other"))
                    || id.equals(class_2960.method_60655("minecraft", "chests/bastion_bridge"))
                    || id.equals(class_2960.method_60655("minecraft", "chests/nether_bridge"))) {
                class_55.class_56 poolBuilder = class_55.method_347()
                        // 1-1 Roll (Exactly 1 successful chance)
                        .method_352(class_5662.method_32462(1.0f, 1.0f))

                        // 5% Chance for that single roll to occur at all
                        .method_356(class_219.method_932(0.05f))

                        // The Item
                        .method_351(class_77.method_411(ModItems.DEEP_SORROW_TEAR)
                                // 1-3 Tears in that single roll
                                .method_438(class_141.method_621(class_5662.method_32462(1.0f, 3.0f))));

                // method_336 adds the built pool next to the table's existing pools, so the
                // chest's normal loot is still rolled and the tear pool is rolled as well.
                tableBuilder.method_336(poolBuilder);
            }
        });
    }
}

// Stand-in for Minecraft's LootTable: rolls its pools.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;

public class class_52 {
    private static final String[] VANILLA = {"chests/bastion_treasure", "chests/bastion_other", "chests/bastion_bridge", "chests/nether_bridge", "chests/simple_dungeon"};
    private final List<class_55.class_56> pools;

    private class_52(List<class_55.class_56> pools) { this.pools = pools; }

    public List<class_1799> roll(class_5819 random) {
        List<class_1799> stacks = new ArrayList<>();
        pools.forEach(pool -> pool.roll(random, stacks));
        return stacks;
    }

    public static Map<class_2960, class_52> load() {
        Map<class_2960, class_52> tables = new LinkedHashMap<>();
        for (String path : VANILLA) {
            class_5321<class_52> key = class_5321.method_29179(class_7924.LOOT_TABLE, class_2960.method_60656(path));
            class_53 builder = new class_53();
            // Passes null where Fabric API gives a registry lookup, and fires only MODIFY, with no
            // REPLACE or other loot events.
            LootTableEvents.MODIFY.listeners.forEach(listener -> listener.modifyLootTable(key, builder, LootTableEvents.LootTableSource.VANILLA, null));
            tables.put(key.value(), new class_52(builder.pools));
        }
        return tables;
    }

    public static class class_53 {
        private final List<class_55.class_56> pools = new ArrayList<>();

        public class_53 method_336(class_55.class_56 pool) { pools.add(pool); return this; }
    }
}

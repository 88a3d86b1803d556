// Stand-in for Minecraft's InventoryChangedCriterion.
package net.minecraft;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class class_2066 extends class_4558<class_2066.class_2068> {
    private static final class_2066 INSTANCE = class_2378.method_10230(class_7923.field_47496, class_2960.method_60656("inventory_changed"), new class_2066());

    public record class_2068(List<Map<String, String>> items) implements class_4558.class_8788 {
        /**
         * Items become item-id entries only, whereas the game's conditions also carry player and
         * slot predicates.
         */
        public static class_175<class_2068> method_8959(class_1935... items) {
            return new class_175<>(INSTANCE, new class_2068(Arrays.stream(items).map(item -> Map.of("items", item.method_8389().toString())).toList()));
        }
    }
}

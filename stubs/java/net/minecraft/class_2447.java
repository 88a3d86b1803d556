// Stand-in for Minecraft's ShapedRecipeJsonBuilder: writes the recipe and its unlock advancement.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_2447 {
    private final class_7800 category;
    private final class_1792 output;
    private final int count;
    private final List<String> pattern = new ArrayList<>();
    private final Map<String, String> key = new LinkedHashMap<>();
    private final Map<String, Object> criteria = new LinkedHashMap<>();

    class_2447(class_7800 category, class_1935 output, int count) {
        this.category = category;
        this.output = output.method_8389();
        this.count = count;
    }

    public class_2447 method_10439(String row) { pattern.add(row); return this; }
    /**
     * A repeated symbol overwrites the earlier entry here, while the game throws.
     */
    public class_2447 method_10434(Character symbol, class_1935 item) { key.put(symbol.toString(), item.method_8389().toString()); return this; }
    public class_2447 method_10429(String name, class_175<?> criterion) { criteria.put(name, criterion.json()); return this; }

    /**
     * Skips the game's checks that pattern symbols and key entries match and that at least one
     * criterion is given.
     */
    public void method_10431(class_8790 exporter) {
        class_2960 id = output.settings.key.value();
        exporter.accept(id, "recipe", Map.of("type", "minecraft:crafting_shaped", "category", category.id, "key", key, "pattern", pattern,
                "result", Map.of("count", count, "id", id.toString())));
        criteria.put("has_the_recipe", Map.of("trigger", "minecraft:recipe_unlocked", "conditions", Map.of("recipe", id.toString())));
        exporter.accept(new class_2960(id.namespace(), "recipes/" + category.id + "/" + id.path()), "advancement", Map.of("parent", "minecraft:recipes/root",
                "criteria", criteria, "requirements", List.of(List.copyOf(criteria.keySet())), "rewards", Map.of("recipes", List.of(id.toString()))));
    }
}

/*
 * Runs the data generator into a temporary folder and checks the recipes and advancements it
 * writes: the fragment and totem recipes, the criteria of the recipe-unlock advancement, and the
 * parents of the mod's own advancements. It then requires every generated file to match, character
 * for character, the classpath resource at the same relative path. Shipped JSON must therefore be
 * regenerated whenever a provider changes.
 */
package com.eldador.betterhappyghasts;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataGenTest {
    @TempDir
    Path out;

    @Test
    void dataGeneratorWritesTheShippedRecipesAndAdvancements() throws IOException {
        Main.runDataGenerator(out);
        JsonObject fragment = read("recipe/deep_sorrow_fragment"), totem = read("recipe/totem_of_the_weeping_sky");
        // These are compared as JSON text, so key order matters: A before T, and F before T in the
        // totem's key.
        assertEquals("[\"TTT\",\"TAT\",\"TTT\"]", fragment.get("pattern").toString());
        assertEquals("{\"A\":\"minecraft:amethyst_shard\",\"T\":\"betterhappyghasts:deep_sorrow_tear\"}", fragment.get("key").toString());
        assertEquals("{\"F\":\"betterhappyghasts:deep_sorrow_fragment\",\"T\":\"minecraft:totem_of_undying\"}", totem.get("key").toString());
        assertEquals("betterhappyghasts:totem_of_the_weeping_sky", totem.getAsJsonObject("result").get("id").getAsString());
        // Criteria names are checked in the order they are written.
        assertEquals(List.of("has_deep_sorrow_fragment", "has_the_recipe", "has_totem_of_undying"),
                List.copyOf(read("advancement/recipes/misc/totem_of_the_weeping_sky").getAsJsonObject("criteria").keySet()));

        // The challenge advancement sits under the totem advancement and fires on the elytra_save
        // trigger, the ID of ElytraSaveCriterion.
        JsonObject wings = read("advancement/when_the_wings_give_way");
        assertEquals("betterhappyghasts:got_totem_of_the_weeping_sky", wings.get("parent").getAsString());
        assertEquals("challenge", wings.getAsJsonObject("display").get("frame").getAsString());
        assertEquals("betterhappyghasts:elytra_save", wings.getAsJsonObject("criteria").getAsJsonObject("elytra_save").get("trigger").getAsString());
        assertEquals("minecraft:adventure/root", read("advancement/got_tear_of_deep_sorrow").get("parent").getAsString());

        try (var files = Files.walk(out)) {
            for (Path file : files.filter(Files::isRegularFile).toList()) {
                // A generated file with no shipped counterpart fails here, because its resource
                // stream is null.
                assertEquals(Files.readString(file), new String(getClass().getResourceAsStream("/" + out.relativize(file)).readAllBytes()), file.toString());
            }
        }
    }

    private JsonObject read(String path) throws IOException {
        // Takes a path under the mod's data folder, without the .json ending.
        return JsonParser.parseString(Files.readString(out.resolve("data/betterhappyghasts/" + path + ".json"))).getAsJsonObject();
    }
}

// Stand-in for Fabric API's FabricDataOutput: writes data files as the game does, keys sorted.
package net.fabricmc.fabric.api.datagen.v1;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import net.minecraft.class_2960;

public class FabricDataOutput {
    /**
     * Keys are sorted purely alphabetically here, while the game's data writer places some keys,
     * such as type and parent, ahead of the rest.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    private final Path dir;

    public FabricDataOutput(Path dir) { this.dir = dir; }

    public void write(class_2960 id, String folder, Object json) {
        Path file = dir.resolve("data/" + id.namespace() + "/" + folder + "/" + id.path() + ".json");
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(sorted(GSON.toJsonTree(json))) + "\n");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static JsonElement sorted(JsonElement element) {
        if (element.isJsonArray()) {
            JsonArray array = new JsonArray();
            element.getAsJsonArray().forEach(item -> array.add(sorted(item)));
            return array;
        }
        if (!element.isJsonObject()) return element;
        JsonObject object = new JsonObject();
        element.getAsJsonObject().entrySet().stream().sorted(Map.Entry.comparingByKey()).forEach(e -> object.add(e.getKey(), sorted(e.getValue())));
        return object;
    }
}

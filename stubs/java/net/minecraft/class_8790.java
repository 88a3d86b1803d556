// Stand-in for Minecraft's RecipeExporter: takes each recipe and its unlock advancement as JSON.
package net.minecraft;

public interface class_8790 {
    void accept(class_2960 id, String folder, Object json);
}

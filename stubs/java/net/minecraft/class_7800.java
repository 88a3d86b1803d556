// Stand-in for Minecraft's RecipeCategory.
package net.minecraft;

public enum class_7800 {
    /**
     * This has a single category, while Minecraft's enum has several.
     */
    field_40642("misc");

    public final String id;

    class_7800(String id) { this.id = id; }
}

// Stand-in for Minecraft's RecipeGenerator.
package net.minecraft;

public abstract class class_2446 {
    protected final class_8790 field_53721;

    /**
     * The registries are dropped here, while the game keeps them for lookups.
     */
    protected class_2446(class_7225.class_7874 registries, class_8790 exporter) { field_53721 = exporter; }
    public abstract void method_10419();
    public class_2447 method_62747(class_7800 category, class_1935 output, int count) { return new class_2447(category, output, count); }
    public static String method_32807(class_1935 item) { return "has_" + item.method_8389().settings.key.value().path(); }
    public class_175<class_2066.class_2068> method_10426(class_1935 item) { return class_2066.class_2068.method_8959(item); }
}

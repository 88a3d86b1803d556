// Stand-in for Minecraft's ItemGroups: Ingredients and Combat with a few vanilla items.
package net.minecraft;

import java.util.List;

public class class_7706 {
    public static final class_5321<class_1761> field_41062 = register("ingredients", class_1802.field_8070, class_1802.field_27063);
    public static final class_5321<class_1761> field_40202 = register("combat", class_1802.field_8288, class_1802.ARROW);

    private static class_5321<class_1761> register(String id, class_1792... items) {
        class_5321<class_1761> key = class_5321.method_29179(class_7923.field_44687.method_46765(), class_2960.method_60656(id));
        class_1761 group = new class_1761.class_7913().method_47321(class_2561.method_43471("itemGroup." + id)).method_47324();
        // The items are fixed when the class loads, while Minecraft fills a group when its
        // contents are built.
        group.items.addAll(List.of(items));
        class_2378.method_39197(class_7923.field_44687, key, group);
        return key;
    }
}

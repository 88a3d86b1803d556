// Stand-in for Minecraft's RegistryKeys.
package net.minecraft;

public class class_7924 {
    public static final class_5321<class_2378<class_1792>> field_41197 = class_7923.field_41178.method_46765();
    public static final class_5321<class_2378<class_52>> LOOT_TABLE = new class_2378<class_52>("loot_table").method_46765();
}

// Stand-in for Minecraft's StatusEffects, named by identifier.
package net.minecraft;

/**
 * These are identifiers here, where the game's fields hold status effect registry entries.
 */
public class class_1294 {
    public static final class_2960 field_5924 = class_2960.method_60656("regeneration");
    public static final class_2960 field_5898 = class_2960.method_60656("absorption");
    public static final class_2960 field_5918 = class_2960.method_60656("fire_resistance");
    public static final class_2960 field_5906 = class_2960.method_60656("slow_falling");
    public static final class_2960 field_5912 = class_2960.method_60656("glowing");
    public static final class_2960 field_5909 = class_2960.method_60656("slowness");
    public static final class_2960 field_5920 = class_2960.method_60656("wither");
}

// Stand-in for Minecraft's ParticleTypes, named by identifier.
package net.minecraft;

/**
 * These are identifiers here, where the game holds particle type objects.
 */
public class class_2398 {
    public static final class_2960 field_11204 = class_2960.method_60656("cloud");
    public static final class_2960 field_11220 = class_2960.method_60656("totem_of_undying");
    public static final class_2960 field_11224 = class_2960.method_60656("note");
    public static final class_2960 field_17430 = class_2960.method_60656("campfire_cosy_smoke");
}

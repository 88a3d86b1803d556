// Stand-in for Minecraft's SoundEvents: the few the mod and the happy ghast use.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_15119 = class_3414.method_47908(class_2960.method_60656("block.enchantment_table.use"));
    public static final class_6880<class_3414> field_49044 = new class_6880<>(class_3414.method_47908(class_2960.method_60656("entity.wind_charge.wind_burst")));
    public static final class_3414 ENTITY_HAPPY_GHAST_AMBIENT = class_3414.method_47908(class_2960.method_60656("entity.happy_ghast.ambient"));
}

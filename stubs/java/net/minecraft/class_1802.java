// Stand-in for Minecraft's Items: the few the mod and its tests use.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8070 = register("ghast_tear", 64, 0);
    public static final class_1792 field_8288 = register("totem_of_undying", 1, 0);
    public static final class_1792 field_8833 = register("elytra", 1, 432);
    public static final class_1792 field_27063 = register("amethyst_shard", 64, 0);
    public static final class_1792 field_60667 = register("music_disc_tears", 1, 0);
    public static final class_1792 MUSIC_DISC_CAT = register("music_disc_cat", 1, 0);
    public static final class_1792 ARROW = register("arrow", 64, 0);

    /**
     * Only stack size, key and durability are set, so rarity and components stay unset, unlike
     * several of the game's items.
     */
    private static class_1792 register(String id, int maxCount, int maxDamage) {
        class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, class_2960.method_60656(id));
        class_1792.class_1793 settings = new class_1792.class_1793().method_7889(maxCount).method_63686(key);
        settings.maxDamage = maxDamage;
        return class_2378.method_39197(class_7923.field_41178, key, new class_1792(settings));
    }
}

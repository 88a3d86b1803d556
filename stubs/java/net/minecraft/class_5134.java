// Stand-in for Minecraft's EntityAttributes, named by identifier.
package net.minecraft;

public class class_5134 {
    public static final class_2960 field_23720 = class_2960.method_60656("flying_speed");
}

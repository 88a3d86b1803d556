// Stand-in for Minecraft's DataComponentTypes.
package net.minecraft;

public class class_9334 {
    public static final class_9331<Boolean> field_49641 = new class_9331<>();
    public static final class_9331<class_10216> field_54274 = new class_9331<>();
}

// Stand-in for Minecraft's ServerPlayerEntity, with PlayerEntity's experience fields.
package net.minecraft;

public class class_3222 extends class_1309 {
    public final class_3244 field_13987 = new class_3244();
    public float field_7510;
    public int field_7495, field_7520;
    public boolean disconnected;

    public class_3222(class_3218 world) { super(world); }
    public boolean method_14239() { return disconnected; }
    public class_3218 method_51469() { return (class_3218) world; }
}

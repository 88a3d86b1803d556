// Stand-in for Minecraft's HappyGhastEntityRenderer, without game rendering: the texture for a render state.
package net.minecraft;

public class class_11261 {
    public class_11261(class_5617.class_5618 context) {}
    public class_11262 method_70944() { return new class_11262(); }
    public void method_70942(class_11187 entity, class_11262 state, float tickDelta) {}
    public class_2960 method_70943(class_11262 state) { return class_2960.method_60656("textures/entity/ghast/happy_ghast.png"); }
}

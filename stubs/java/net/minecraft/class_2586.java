// Stand-in for Minecraft's BlockEntity.
package net.minecraft;

public class class_2586 {
    public final class_1937 world;
    public final class_2338 pos;

    public class_2586(class_1937 world, class_2338 pos) {
        this.world = world;
        this.pos = pos;
    }
}

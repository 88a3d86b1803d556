// Stand-in for Minecraft's ItemEntity: a dropped stack in the world.
package net.minecraft;

public class class_1542 extends class_1297 {
    public final class_1799 stack;

    public class_1542(class_1937 world, class_243 pos, class_1799 stack) {
        super(world);
        this.pos = pos;
        this.stack = stack;
    }
}

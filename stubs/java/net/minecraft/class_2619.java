// Stand-in for Minecraft's JukeboxBlockEntity: plays the disc it holds.
package net.minecraft;

public class class_2619 extends class_2586 {
    private class_1799 stack = class_1799.field_8037;
    private final class_9794 manager = new class_9794();

    public class_2619(class_1937 world, class_2338 pos) { super(world, pos); }
    public class_1799 method_54079() { return stack; }
    public class_9794 method_60784() { return manager; }

    public void setStack(class_1799 stack) {
        this.stack = stack;
        // The item itself is the song here, whereas the game resolves a jukebox song from the
        // disc.
        manager.song = stack.method_7960() ? null : stack.item;
        world.setBlock(pos, world.method_8320(pos).with(class_2387.field_11180, !stack.method_7960()));
    }
}

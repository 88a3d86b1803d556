// Stand-in for Minecraft's JukeboxManager: the disc playing, if any.
package net.minecraft;

public class class_9794 {
    class_1792 song;

    public class_1792 method_60759() { return song; }
}

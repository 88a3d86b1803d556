// Stand-in for Minecraft's StatusEffectInstance.
package net.minecraft;

public class class_1293 {
    public final class_2960 effect;
    public final int amplifier;
    public int duration;

    public class_1293(class_2960 effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    /**
     * Ambient and showParticles are ignored here, while the game keeps them.
     */
    public class_1293(class_2960 effect, int duration, int amplifier, boolean ambient, boolean showParticles) { this(effect, duration, amplifier); }
    public int method_5584() { return duration; }
}

// Stand-in for Minecraft's ApplyEffectsConsumeEffect.
package net.minecraft;

import java.util.List;

public record class_10132(List<class_1293> effects, float probability) {}

// Stand-in for Minecraft's AdvancementEntry.
package net.minecraft;

public record class_8779(class_2960 id, class_161 advancement) {}

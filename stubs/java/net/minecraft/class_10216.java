// Stand-in for Minecraft's DeathProtectionComponent.
package net.minecraft;

import java.util.List;

public record class_10216(List<class_10132> deathEffects) {}

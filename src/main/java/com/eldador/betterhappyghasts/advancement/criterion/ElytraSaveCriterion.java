package com.eldador.betterhappyghasts.advancement.criterion;

import com.eldador.betterhappyghasts.BetterHappyGhasts;

import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_4558;

/**
 * Criterion fired when the Totem of the Weeping Sky saves a player whose elytra gives way.
 */
public class ElytraSaveCriterion extends class_4558<ElytraSaveCriterion.Conditions> {
    public static final class_2960 ID = class_2960.method_60655(BetterHappyGhasts.MOD_ID, "elytra_save");

    public void trigger(class_3222 player) {
        this.method_22510(player, conditions -> true);
    }

    public record Conditions() implements class_4558.class_8788 {
        public static Conditions any() {
            return new Conditions();
        }
    }
}

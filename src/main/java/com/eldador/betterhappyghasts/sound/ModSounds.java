/*
 * Registers the mod's sound event when the class loads; initialize only logs, and calling it
 * forces that loading so the static registration runs.
 */
package com.eldador.betterhappyghasts.sound;

import com.eldador.betterhappyghasts.BetterHappyGhasts;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class ModSounds {

    public static final class_3414 WITHERED_HAPPY_GHAST_AMBIENT = registerSound("entity.withered_happy_ghast.ambient");
    private static class_3414 registerSound(String id) {
        // The id becomes a path under the mod namespace, and the event is created from the same
        // identifier it is registered under.
        class_2960 identifier =  class_2960.method_60655(BetterHappyGhasts.MOD_ID, id);
        return class_2378.method_10230(class_7923.field_41172, identifier,
                class_3414.method_47908(identifier));
    }
    public static void initialize(){
        BetterHappyGhasts.LOGGER.info("Registering sounds for betterhappyghasts");
    }
}

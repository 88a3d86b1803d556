package com.eldador.betterhappyghasts.advancement;

import com.eldador.betterhappyghasts.BetterHappyGhasts;
import com.eldador.betterhappyghasts.advancement.criterion.ElytraSaveCriterion;
import com.eldador.betterhappyghasts.item.ModItems;

import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricAdvancementProvider;
import net.minecraft.class_161;
import net.minecraft.class_175;
import net.minecraft.class_1802;
import net.minecraft.class_189;
import net.minecraft.class_2066;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7225;
import net.minecraft.class_8779;

public class ModAdvancementProvider extends FabricAdvancementProvider {
    public ModAdvancementProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registryLookup) {
        super(output, registryLookup);
    }

    /**
     * Builds the chain adventure root, tear, totem, elytra save. adventure_root holds a null
     * advancement and is never passed to consumer, so it only supplies the parent id and emits no
     * file.
     */
    @Override
    public void generateAdvancement(class_7225.class_7874 wrapperLookup, Consumer<class_8779> consumer) {

        // Reference to the vanilla adventure root, used only as a parent
        class_8779 adventure_root = new class_8779(class_2960.method_60656("adventure/root"), null);

        // The returned entry becomes the next advancement's parent, so it must be built first; the
        // id string given to method_694 is the saved progress key, so renaming it resets progress.
        class_8779 get_tear_of_deep_sorrow = class_161.class_162.method_707()
                .method_697(
                        ModItems.DEEP_SORROW_TEAR,
                        class_2561.method_43470("Ghast's Lament"),
                        class_2561.method_43470("Force a Happy Ghast into sorrow with a Wither Rose and obtain its tear."),
                        null, // Background identifier, null for general backgrounds
                        class_189.field_1254, // Display style: TASK, GOAL, CHALLENGE
                        true, // show_toast: notification popup
                        true, // announce_to_chat: chat message in multiplayer
                        false)
                .method_701(adventure_root) // Parent advancement
                .method_705("got_tear_of_deep_sorrow", class_2066.class_2068.method_8959(ModItems.DEEP_SORROW_TEAR))
                .method_694(consumer, "betterhappyghasts:got_tear_of_deep_sorrow"); // Saves to data/<namespace>/advancement/<name>.json

        class_8779 get_totem_of_the_weeping_sky = class_161.class_162.method_707()
                .method_701(get_tear_of_deep_sorrow)
                .method_697(
                        ModItems.TOTEM_OF_THE_WEEPING_SKY,
                        class_2561.method_43470("Embrace of the Sky"),
                        class_2561.method_43470("The Totem Of The Weeping Sky is now in your possession."),
                        null, // Background identifier, null for general backgrounds
                        class_189.field_1254, // Display style: TASK, GOAL, CHALLENGE
                        true, // show_toast: notification popup
                        true, // announce_to_chat: chat message in multiplayer
                        false)
                .method_705("got_totem_of_the_weeping_sky", class_2066.class_2068.method_8959(ModItems.TOTEM_OF_THE_WEEPING_SKY))
                .method_694(consumer, "betterhappyghasts:got_totem_of_the_weeping_sky"); // Saves to data/<namespace>/advancement/<name>.json

        // The criterion key "elytra_save" differs from the advancement id. any() sets no
        // conditions, so every trigger of ELYTRA_SAVE_CRITERION grants it; that must stay the same
        // instance registered in BetterHappyGhasts.
        class_161.class_162.method_707()
                .method_701(get_totem_of_the_weeping_sky)
                .method_697(
                        class_1802.field_8833,
                        class_2561.method_43470("When the Wings Give Way"),
                        class_2561.method_43470("Trigger the Totem of the Weeping Sky mid-flight when your Elytra breaks."),
                        null, // Background identifier, null for general backgrounds
                        class_189.field_1250, // Display style: TASK, GOAL, CHALLENGE
                        true, // show_toast: notification popup
                        true, // announce_to_chat: chat message in multiplayer
                        false)
                .method_705("elytra_save", new class_175<>(BetterHappyGhasts.ELYTRA_SAVE_CRITERION, ElytraSaveCriterion.Conditions.any()))
                .method_694(consumer, "betterhappyghasts:when_the_wings_give_way"); // Saves to data/<namespace>/advancement/<name>.json

    }
}

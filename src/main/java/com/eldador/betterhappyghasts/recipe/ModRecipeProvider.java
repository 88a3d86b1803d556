/*
 * Data-generation provider that emits two shaped recipes for the mod's items. The fragment is made
 * from eight tears around one vanilla item, and the totem is made from two fragments flanking
 * another vanilla item in one row. Each recipe lists criteria on its ingredients before being
 * exported. The anonymous generator is built on every call from the registry lookup and exporter
 * it receives.
 */
package com.eldador.betterhappyghasts.recipe;

import com.eldador.betterhappyghasts.item.ModItems;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricRecipeProvider;
import net.minecraft.class_1802;
import net.minecraft.class_2446;
import net.minecraft.class_7225;
import net.minecraft.class_7800;
import net.minecraft.class_8790;

public class ModRecipeProvider extends FabricRecipeProvider {

    public ModRecipeProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        super(output, registriesFuture);
    }

    @Override
    protected class_2446 method_62766(class_7225.class_7874 wrapperLookup, class_8790 recipeExporter) {
        return new class_2446(wrapperLookup, recipeExporter) {
            @Override
            public void method_10419() {
                // A ring of eight tears with the other item in the center yields one fragment; the
                // criterion is tied to having a tear.
                method_62747(class_7800.field_40642, ModItems.DEEP_SORROW_FRAGMENT, 1)
                        .method_10439("TTT")
                        .method_10439("TAT")
                        .method_10439("TTT")
                        .method_10434('T', ModItems.DEEP_SORROW_TEAR)
                        .method_10434('A', class_1802.field_27063)
                        .method_10429(method_32807(ModItems.DEEP_SORROW_TEAR), method_10426(ModItems.DEEP_SORROW_TEAR))
                        .method_10431(field_53721);

                // The pattern is a single row, so it is three items side by side; it gets two
                // criteria, one per ingredient.
                method_62747(class_7800.field_40642, ModItems.TOTEM_OF_THE_WEEPING_SKY, 1)
                        .method_10439("FTF")
                        .method_10434('F', ModItems.DEEP_SORROW_FRAGMENT)
                        .method_10434('T', class_1802.field_8288)
                        .method_10429(method_32807(ModItems.DEEP_SORROW_FRAGMENT), method_10426(ModItems.DEEP_SORROW_FRAGMENT))
                        .method_10429(method_32807(class_1802.field_8288), method_10426(class_1802.field_8288))
                        .method_10431(field_53721);
            }
        };
    }

    @Override
    public String method_10321() {
        // Name this provider reports to data generation.
        return "ModRecipeProvider";
    }
}

/*
 * Data-generation entry point. It creates one output pack and adds the recipe provider and the
 * advancement provider to it, so a data-generation run writes the files those two providers
 * produce.
 */
package com.eldador.betterhappyghasts;

import com.eldador.betterhappyghasts.advancement.ModAdvancementProvider;
import com.eldador.betterhappyghasts.recipe.ModRecipeProvider;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

public class BetterHappyGhastsDataGenerator implements DataGeneratorEntrypoint {
    @Override
    public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {

        BetterHappyGhasts.LOGGER.info("Better Happy Ghasts data generator is initializing!");

        FabricDataGenerator.Pack pack = fabricDataGenerator.createPack();
        // Constructor references act as factories that the pack calls with its output when
        // generation runs.
        pack.addProvider(ModRecipeProvider::new);
        pack.addProvider(ModAdvancementProvider::new);

    }
}

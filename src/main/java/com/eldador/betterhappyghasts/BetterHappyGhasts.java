package com.eldador.betterhappyghasts;

import com.eldador.betterhappyghasts.advancement.criterion.ElytraSaveCriterion;
import com.eldador.betterhappyghasts.item.ModItems;
import com.eldador.betterhappyghasts.loottable.ModLootTableModifier;
import com.eldador.betterhappyghasts.networking.ModNetworking;
import com.eldador.betterhappyghasts.sound.ModSounds;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2378;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BetterHappyGhasts implements ModInitializer {

	/**
	 * Namespace for every id this mod registers; changing it orphans the items and advancements
	 * already saved in worlds.
	 */
	public static final String MOD_ID = "betterhappyghasts";

	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	// Criterion for detecting when an elytra save occurs
	public static final ElytraSaveCriterion ELYTRA_SAVE_CRITERION = new ElytraSaveCriterion();

	/**
	 * Order matters: registerModItems runs first so the static fields in ModItems register the
	 * items before later steps use them, and payload types are registered before the handlers that
	 * receive them.
	 */
	@Override
	public void onInitialize() {

		LOGGER.info("Better Happy Ghasts mod is initializing!");

		// Registers items for the happy ghasts mod
		ModItems.registerModItems();

		ModSounds.initialize();

		// Register all payload types for networking
		ModNetworking.registerPayloads();

		// Register client-to-server packet handlers
		ModNetworking.registerC2SPackets();

		// Apply the mod's loot table modifications
		ModLootTableModifier.modifyLootTables();

		// Register the custom Elytra Save criterion for advancement tracking
		class_2378.method_10230(class_7923.field_47496, ElytraSaveCriterion.ID, ELYTRA_SAVE_CRITERION);

	}
}

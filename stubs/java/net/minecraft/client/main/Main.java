// Stand-in for Minecraft's client start: loads the mod through its entrypoints, sets up a world and a client, ticks them, and ends.
package net.minecraft.client.main;

import java.nio.file.Path;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.Knot;
import net.minecraft.class_11187;
import net.minecraft.class_1299;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class Main {
    private static boolean mainLoaded, clientLoaded;

    public static void main(String[] args) {
        if (System.getProperty("fabric-api.datagen") != null) {
            runDataGenerator(Path.of(System.getProperty("fabric-api.datagen.output-dir")));
            return;
        }
        loadMod(true);
        class_3218 world = new class_3218();
        class_3222 player = world.spawn(new class_3222(world));
        player.startRiding(world.spawn(new class_11187(class_1299.field_59668, world)));
        class_310 client = new class_310();
        client.field_1724 = player;
        // Runs a fixed twenty ticks and then returns, while the game keeps ticking until closed.
        for (int i = 0; i < 20; i++) {
            world.tick();
            client.tick();
        }
    }

    public static synchronized void loadMod(boolean client) {
        if (!mainLoaded) Knot.entrypoints("main").forEach(entrypoint -> ((ModInitializer) entrypoint).onInitialize());
        if (client && !clientLoaded) Knot.entrypoints("client").forEach(entrypoint -> ((ClientModInitializer) entrypoint).onInitializeClient());
        mainLoaded = true;
        clientLoaded |= client;
    }

    public static void runDataGenerator(Path outputDir) {
        loadMod(false);
        FabricDataGenerator generator = new FabricDataGenerator(outputDir);
        Knot.entrypoints("fabric-datagen").forEach(entrypoint -> ((DataGeneratorEntrypoint) entrypoint).onInitializeDataGenerator(generator));
        generator.run();
    }
}

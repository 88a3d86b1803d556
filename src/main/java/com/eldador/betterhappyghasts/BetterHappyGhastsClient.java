/*
 * Client entry point. It replaces the renderer for the Happy Ghast entity type with one that can
 * switch to a withered texture, then registers the client-side networking events. Both steps
 * happen once, when the client initializes.
 */
package com.eldador.betterhappyghasts;

import com.eldador.betterhappyghasts.client.WitheredHappyGhastEntityRenderer;
import com.eldador.betterhappyghasts.networking.ModNetworkingClient;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1299;

public class BetterHappyGhastsClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Render Happy Ghasts with the renderer that supports the withered texture
        EntityRendererRegistry.register(
                class_1299.field_59668,
                WitheredHappyGhastEntityRenderer::new
        );

        // Register client-side networking
        ModNetworkingClient.registerClientEvents();
    }
}

/*
 * Registers the mod's payload codecs for both directions and the server handler for boost
 * requests. The handler looks up the sender's vehicle and starts a boost when that vehicle is the
 * ghast type and implements BoostableEntity. The receiver is keyed by the same request ID whose
 * codec registerPayloads registers.
 */
package com.eldador.betterhappyghasts.networking;

import com.eldador.betterhappyghasts.BetterHappyGhasts;
import com.eldador.betterhappyghasts.entity.BoostableEntity;
import com.eldador.betterhappyghasts.networking.packet.BoostEffectS2C;
import com.eldador.betterhappyghasts.networking.packet.BoostRequestC2S;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_11187;
import net.minecraft.class_1297;

public class ModNetworking {
    public static void registerC2SPackets(){
        BetterHappyGhasts.LOGGER.info("Registering C2S packets for betterhappyghasts");
        ServerPlayNetworking.registerGlobalReceiver(
                BoostRequestC2S.ID,
                (payload, context) -> {
                    // The vehicle lookup and the boost are handed to the server executor rather
                    // than done directly in the receiver callback.
                    context.server().execute(() -> {
                        class_1297 vehicle = context.player().method_5854();
                        // Requests from players who ride nothing, ride another type, or ride one
                        // without the BoostableEntity interface are ignored without a reply.
                        if (vehicle instanceof class_11187 happyGhast) {
                            if (happyGhast instanceof BoostableEntity boostable) {
                                boostable.startBoost$better_happy_ghasts();
                            }
                        }
                    });
                }
        );
    }

     public static void registerPayloads(){
         BetterHappyGhasts.LOGGER.info("Registering packet payloads for betterhappyghasts");
         PayloadTypeRegistry.playC2S().register(BoostRequestC2S.ID, BoostRequestC2S.CODEC);
         PayloadTypeRegistry.playS2C().register(BoostEffectS2C.ID, BoostEffectS2C.CODEC);
     }
}

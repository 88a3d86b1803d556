/*
 * Sends one boost request per sprint-key press while the local player rides the ghast-type
 * vehicle, checked at the end of every client tick. The static flag remembers last tick's key
 * state for edge detection.
 */
package com.eldador.betterhappyghasts.networking;

import com.eldador.betterhappyghasts.networking.packet.BoostRequestC2S;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_11187;
import net.minecraft.class_310;

public class ModNetworkingClient {

    private static boolean wasSprintPressed = false;

    public static void registerClientEvents(){
        // Send boost request when sprint key is pressed
        ClientTickEvents.END_CLIENT_TICK.register((class_310 client) -> {
            if (client.field_1724 != null && client.field_1724.method_5854() instanceof class_11187) {
                boolean isSprintPressed = client.field_1690.field_1867.method_1434();
                // Only the press edge sends, so holding sprint for many ticks sends one request.
                if (isSprintPressed && !wasSprintPressed) {
                    ClientPlayNetworking.send(new BoostRequestC2S());
                }
                wasSprintPressed = isSprintPressed;
            } else {
                // Cleared when not riding, so a key already held on mounting counts as a new press
                // on the first riding tick.
                wasSprintPressed = false;
            }
        });
    }
}

// Stand-in for Fabric API's ClientPlayNetworking: the client's payload reaches the server's receiver for the client's player.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_8710;

public class ClientPlayNetworking {
    public static void send(class_8710 payload) { ServerPlayNetworking.receive(class_310.instance.field_1724, PayloadTypeRegistry.playC2S().transfer(payload)); }
}

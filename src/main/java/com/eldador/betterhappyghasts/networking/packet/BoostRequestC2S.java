/*
 * Client-to-server boost request with no fields, identified as boost_request in the mod namespace;
 * its arrival alone is the message.
 */
package com.eldador.betterhappyghasts.networking.packet;

import com.eldador.betterhappyghasts.BetterHappyGhasts;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

// Empty payload
public record BoostRequestC2S() implements class_8710 {
    public static final class_8710.class_9154<BoostRequestC2S> ID =
            new class_9154<>(class_2960.method_60655(BetterHappyGhasts.MOD_ID, "boost_request"));

    /**
     * Built from one fixed instance, so decoding yields that instance and carries no data.
     */
    public static final class_9139<class_9129, BoostRequestC2S> CODEC =
            class_9139.method_56431(new BoostRequestC2S());

    @Override
    public class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}

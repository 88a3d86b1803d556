/*
 * Server-to-client payload holding one boolean, identified as boost_effect in the mod namespace
 * and encoded as that single boolean.
 */
package com.eldador.betterhappyghasts.networking.packet;

import com.eldador.betterhappyghasts.BetterHappyGhasts;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record BoostEffectS2C(boolean show) implements class_8710 {
    public static final class_8710.class_9154<BoostEffectS2C> ID =
            new class_9154<>(class_2960.method_60655(BetterHappyGhasts.MOD_ID, "boost_effect"));

    /**
     * The codec pairs write with the private buffer constructor; both must handle the same fields
     * in the same order, here only show.
     */
    public static final class_9139<class_9129, BoostEffectS2C> CODEC =
            class_9139.method_56438((payload, buf) -> payload.write(buf),
                    BoostEffectS2C::new);

    private BoostEffectS2C(class_9129 buf) {
        this(buf.readBoolean());
    }

    private void write(class_9129 buf) {
        buf.method_52964(show);
    }

    @Override
    public class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}

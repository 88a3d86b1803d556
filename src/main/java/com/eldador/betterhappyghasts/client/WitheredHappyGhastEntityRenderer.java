package com.eldador.betterhappyghasts.client;

import com.eldador.betterhappyghasts.BetterHappyGhasts;
import com.eldador.betterhappyghasts.entity.Witherable;

import net.minecraft.class_11187;
import net.minecraft.class_11261;
import net.minecraft.class_11262;
import net.minecraft.class_2960;
import net.minecraft.class_5617;

/**
 * Client-side renderer for Happy Ghasts.
 * Based on HappyGhastEntityRenderer but supports dynamic wither texture switching.
 */
public class WitheredHappyGhastEntityRenderer extends class_11261 {
    // Withered state texture location
    private static final class_2960 WITHERED_TEXTURE = class_2960.method_60655(BetterHappyGhasts.MOD_ID,
            "textures/entity/ghast/withered_happy_ghast.png");

    /**
     * Constructor for the WitheredHappyGhastEntityRenderer.
     *
     * @param context The entity renderer factory context
     */
    public WitheredHappyGhastEntityRenderer(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public class_11262 method_70944() {
        // Must return the subclass; otherwise the instanceof checks below fail and the withered
        // texture is never chosen.
        return new WitheredHappyGhastRenderState();
    }

    @Override
    public void method_70942(class_11187 happyGhastEntity, class_11262 state, float tickDelta) {
        // Base fields are filled first; the withered flag is then written on every update, true or
        // false, so a state never keeps an earlier value.
        super.method_70942(happyGhastEntity, state, tickDelta);

        // Check if the entity is in withered state and store it in the render state
        if (state instanceof WitheredHappyGhastRenderState) {
            ((WitheredHappyGhastRenderState) state).isWithered = ((Witherable) happyGhastEntity).isWithered$better_happy_ghasts();
        }
    }

    @Override
    public class_2960 method_70943(class_11262 state) {
        // Check if the entity is in withered state using the render state
        if (state instanceof WitheredHappyGhastRenderState witheredState && witheredState.isWithered) {
            return WITHERED_TEXTURE;
        }
        // States that are not withered, or not of this type, keep the base texture.
        return super.method_70943(state);
    }

    /**
     * Custom render state that includes the wither status.
     */
    public static class WitheredHappyGhastRenderState extends class_11262 {
        public boolean isWithered;
    }
}

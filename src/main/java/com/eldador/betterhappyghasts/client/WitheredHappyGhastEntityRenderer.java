package com.eldador.betterhappyghasts.client;

import com.eldador.betterhappyghasts.entity.Witherable;

import net.minecraft.class_10017;
import net.minecraft.class_10042;
import net.minecraft.class_11187;
import net.minecraft.class_11261;
import net.minecraft.class_11262;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2960;
import net.minecraft.class_5617;

/**
 * Client-side renderer for Happy Ghasts.
 * Based on HappyGhastEntityRenderer but supports dynamic wither texture switching.
 */
public class WitheredHappyGhastEntityRenderer extends class_11261 {
    // Withered state texture location
    private static final class_2960 WITHERED_TEXTURE = class_2960.method_60655("betterhappyghasts",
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
        return new WitheredHappyGhastRenderState();
    }

    @Override
    public void method_70942(class_11187 happyGhastEntity, class_11262 state, float f) {
        super.method_70942(happyGhastEntity, state, f);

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
        return super.method_70943(state);
    }

    /**
     * Delegates to the primary method_70942 implementation.
     */
    public void method_62355(class_1309 happyGhastEntity, class_10042 state, float f) {
        method_70942((class_11187) (Object) happyGhastEntity, (class_11262) (Object) state, f);
    }

    /**
     * Delegates to the primary method_70943 implementation.
     */
    public class_2960 method_3885(class_10042 state) {
        return method_70943((class_11262) (Object) state);
    }

    /**
     * Delegates to the primary method_70942 implementation with a casted entity.
     */
    public void method_62354(class_1297 entity, class_10017 state, float f) {
        method_70942((class_11187) (Object) entity, (class_11262) state, f);
    }

    /**
     * Delegates to the primary method_70944 implementation.
     */
    public class_10017 method_55269() {
        return method_70944();
    }

    /**
     * Delegates to the parent renderer's method_55832.
     */
    protected float method_55831(class_10017 state) {
        return super.method_55832((class_10042) (Object) state);
    }

    /**
     * Custom render state that includes the wither status.
     */
    public static class WitheredHappyGhastRenderState extends class_11262 {
        public boolean isWithered;
    }
}

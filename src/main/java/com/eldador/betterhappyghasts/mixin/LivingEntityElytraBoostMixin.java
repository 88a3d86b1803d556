/*
 * Runs at the start of each movement tick of the injected entity class and reacts to the totem of
 * the weeping sky being held in either hand. While gliding with the totem, onTickMovement calls
 * boostElytra to add a small forward push, and on the server it also shows particles. On the first
 * tick after gliding ends, if the worn elytra is down to its last point of durability, it grants
 * slow falling, plays sounds and particles, fires the advancement criterion for players and marks
 * the totem stack. Two per-entity flags carry state between ticks, and wasGliding must be written
 * last.
 */
package com.eldador.betterhappyghasts.mixin;

import com.eldador.betterhappyghasts.BetterHappyGhasts;
import com.eldador.betterhappyghasts.item.ModItems;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public abstract class LivingEntityElytraBoostMixin {

    /**
     * Set when slow falling is granted and cleared only by the on-ground check at the top of the
     * tick, so gliding and stopping again before landing cannot grant it twice.
     */
    @Unique
    private boolean weepingSkySlowFallingApplied = false;
    /**
     * isGliding from the previous tick; comparing it with the current value finds the single tick
     * where gliding stopped.
     */
    @Unique
    private boolean wasGliding = false;


    @Inject(method = "method_6007", at = @At("HEAD"))
    private void onTickMovement(CallbackInfo ci) {
        class_1309 entity = (class_1309) (Object) this;

        // Reset the slow falling flag once back on the ground
        if (entity.method_24828() && weepingSkySlowFallingApplied) {
            weepingSkySlowFallingApplied = false;
        }

        class_1799 mainHand = entity.method_6047();
        class_1799 offHand = entity.method_6079();
        // Either hand counts, and the main hand is checked first, which is the same order used
        // later to pick which stack gets marked.
        boolean hasTotem = mainHand.method_31574(ModItems.TOTEM_OF_THE_WEEPING_SKY) || offHand.method_31574(ModItems.TOTEM_OF_THE_WEEPING_SKY);
        boolean isGliding = entity.method_6128();

        // Boost the elytra while gliding with the totem in hand
        if (isGliding && hasTotem) {
            // Unlike the particles and the slow falling step, the boost is not gated by the world
            // flag check, so it runs on whichever side ticks this entity.
            boostElytra(entity);
            // Spawn particles around the entity
            if (!entity.method_37908().field_9236) {
                // The cast relies on the flag check above; three particles spawn at mid-height,
                // spread by half the width horizontally and half the height vertically, with zero
                // speed.
                class_3218 sw = (class_3218) entity.method_37908();
                sw.method_65096(
                        class_2398.field_11220,
                        entity.method_23317(), entity.method_23318() + entity.method_17682() * 0.5, entity.method_23321(),
                        3, entity.method_17681() * 0.5, entity.method_17682() * 0.5, entity.method_17681() * 0.5, 0.0
                );
            }
        }

        // Handle slow falling effect trigger
        // The elytra counts as unusable at one durability left
        class_1799 chestStack = entity.method_6118(class_1304.field_6174);
        boolean wearingElytra = chestStack.method_31574(class_1802.field_8833);
        int damage = chestStack.method_7919();
        int maxDamage = chestStack.method_7936();
        // Example: with maxDamage 432, damage 431 gives 431 >= 431 and counts as unusable, while
        // 430 does not; a chest stack that is not the elytra never counts.
        boolean elytraUnusable = wearingElytra && (damage >= maxDamage - 1);
        // If first tick after gliding, and elytra would break, and has totem, and not already applied - trigger!
        if (!entity.method_37908().field_9236 && !isGliding && wasGliding && elytraUnusable && hasTotem && !weepingSkySlowFallingApplied) {
            // Apply Slow Falling
            entity.method_6092(new class_1293(class_1294.field_5906, 600, 0));
            // The effect above lasts 600 ticks, which is 30 seconds at 20 ticks per second; the
            // flag blocks a second grant until the entity is on the ground again.
            weepingSkySlowFallingApplied = true;
            // Play sound and particles
            class_3218 serverWorld = (class_3218) entity.method_37908();
            serverWorld.method_43129(null, entity, class_3417.field_49044.comp_349(),
                    class_3419.field_15256,
                    1.0f, 0.8f);
            serverWorld.method_43129(null, entity, class_3417.field_15119, class_3419.field_15256, 1.0f, 0.5f);
            serverWorld.method_65096(class_2398.field_17430,
                    entity.method_23317(), entity.method_23318() + entity.method_17682() * 0.5, entity.method_23321(),
                    30, entity.method_17681() * 0.5, entity.method_17682() * -0.5, entity.method_17681() * 0.5, 0.2);
            // Trigger custom advancement for criterion
            if (entity instanceof class_3222 serverPlayer) {
                // Only players get the criterion; other living entities still receive the effect,
                // sounds and particles.
                BetterHappyGhasts.ELYTRA_SAVE_CRITERION.trigger(serverPlayer);
            }
            // Mark the totem stack that was used
            class_1799 totemStack = mainHand.method_31574(ModItems.TOTEM_OF_THE_WEEPING_SKY) ? mainHand : offHand;
            // If both hands hold a totem, the main hand stack is the one marked.
            totemStack.method_57379(class_9334.field_49641, true);
        }

        // Must stay after every check, so each check in this tick compares against the previous
        // tick's gliding state.
        wasGliding = isGliding;
    }

    @Unique
    private void boostElytra(class_1309 entity) {
        // Adds 0.05 along the current horizontal heading, keeps vertical speed and caps horizontal
        // speed at 1.5. Example: velocity (0.6, -0.1, 0.8) has horizontal length 1.0, so the
        // heading is (0.6, 0.8) and the result is (0.63, -0.1, 0.84). With zero horizontal
        // velocity the heading stays zero and nothing is added.
        class_243 velocity = entity.method_18798();
        double vx = velocity.field_1352;
        double vy = velocity.field_1351;
        double vz = velocity.field_1350;

        double boost = 0.05; // Forward acceleration magnitude
        double dirX = vx;
        double dirZ = vz;
        double length = Math.sqrt(dirX * dirX + dirZ * dirZ);
        if (length > 0) {
            dirX /= length;
            dirZ /= length;
        }

        double newVx = vx + dirX * boost;
        double newVz = vz + dirZ * boost;

        double maxSpeed = 1.5;
        double horizontalSpeed = Math.sqrt(newVx * newVx + newVz * newVz);
        // Example: (1.2, 0.9) becomes (1.24, 0.93) with speed 1.55; scaling by 1.5/1.55 brings it
        // back to (1.2, 0.9), so at the cap the push changes nothing.
        if (horizontalSpeed > maxSpeed) {
            double scale = maxSpeed / horizontalSpeed;
            newVx *= scale;
            newVz *= scale;
        }

        entity.method_18800(newVx, vy, newVz);
    }
}

/*
 * Adds four tracked values, a server-side tick hook and saved boost state to the class_11187
 * entity. On each server tick, onTick rechecks for nearby class_2246.field_10606 blocks every 20
 * ticks and, while withered, applies two effects to nearby living entities. It rescans for a
 * jukebox every 200 to 263 ticks and then runs the boost, disconnect and jukebox-attraction steps
 * in that order. startBoost$better_happy_ghasts is the public BoostableEntity entry point: it
 * raises the attribute above originalSpeed for 60 ticks, and endBoost then starts a 100-tick
 * cooldown that is shown on the rider's XP bar. originalSpeed is shared by the boost and totem
 * code, where 0.0 means nothing needs restoring. The withered state also replaces the ambient
 * sound and its pitch.
 */
package com.eldador.betterhappyghasts.mixin;

import com.eldador.betterhappyghasts.entity.BoostableEntity;
import com.eldador.betterhappyghasts.entity.Witherable;
import com.eldador.betterhappyghasts.goal.DropSorrowTearGoal;
import com.eldador.betterhappyghasts.item.ModItems;
import com.eldador.betterhappyghasts.networking.packet.BoostEffectS2C;
import com.eldador.betterhappyghasts.sound.ModSounds;

import java.util.List;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_11187;
import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1429;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2387;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_2619;
import net.minecraft.class_2680;
import net.minecraft.class_2748;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5134;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_11187.class)
public abstract class HappyGhastEntityMixin extends class_1429 implements Witherable, BoostableEntity{

    /**
     * Switches the ambient sound and pitch and blocks jukebox movement. It is not saved, because
     * onTick recomputes it from nearby blocks within 20 ticks of loading.
     */
    @Unique
    private static final class_2940<Boolean> IS_WITHERED = class_2945.method_12791(class_11187.class, class_2943.field_13323);

    /**
     * This flag and the two counters below it are written and read by writeBoostData and
     * readBoostData, so a boost or cooldown in progress survives a reload.
     */
    @Unique private static final class_2940<Boolean> IS_BOOSTING = class_2945.method_12791(class_11187.class, class_2943.field_13323);
    /**
     * Remaining boost ticks; it is only counted down by updateBoost while IS_BOOSTING is true.
     */
    @Unique private static final class_2940<Integer> BOOST_TIMER = class_2945.method_12791(class_11187.class, class_2943.field_13327);
    /**
     * Counts down by one per tick in handleBoostLogic, starting from MAX_COOLDOWN; a boost can
     * start only when it is 0.
     */
    @Unique private static final class_2940<Integer> BOOST_COOLDOWN = class_2945.method_12791(class_11187.class, class_2943.field_13327);

    /**
     * The attribute's base value captured before the first boost or totem change. It is captured
     * only while it is exactly 0.0, so an already raised value is never taken as the base.
     */
    @Unique private double originalSpeed = 0.0;
    /**
     * Last player seen controlling the entity; endBoost uses it as a fallback packet target, and
     * handlePlayerDisconnection watches its method_14239.
     */
    @Unique private class_3222 lastRider;
    /**
     * True while the rider's XP bar shows cooldown progress instead of real XP, so
     * restoreExperienceBar must be sent before the flag is cleared for a player who is still
     * present.
     */
    @Unique private boolean wasOnCooldown = false;
    /**
     * Also used as the divisor for the XP-bar fraction; for example, a cooldown of 25 is shown as
     * 0.25.
     */
    @Unique
    private static final int MAX_COOLDOWN = 100;

    /**
     * updateBoost decrements the timer before testing it, so starting at 60 gives 60 boosted ticks
     * before endBoost runs.
     */
    @Unique
    private static final int BOOST_DURATION = 60;

    /**
     * Applied to originalSpeed; for example, a base of 1.0 becomes 1.6, and 2.08 replaces it when
     * a totem is held.
     */
    @Unique
    private static final double BOOST_MULTIPLIER = 1.6;
    /**
     * Half-width of the block cube that is scanned (15 × 15 × 15 = 3375 positions) and also the
     * amount the effect box is grown.
     */
    @Unique
    private static final int WITHER_EFFECT_RADIUS = 7;

    /**
     * Starts at 0, so the first server tick scans straight away.
     */
    @Unique private int witherCheckCooldown = 0;
    /**
     * Set when startBoost turns on method_57379's flag on a held totem, so that endBoost knows to
     * turn it off again.
     */
    @Unique private boolean totemGlintActive = false;

    /**
     * Largest shell radius in the horizontal directions; the vertical range is capped at ±16
     * separately.
     */
    @Unique
    private static final int JUKEBOX_SEARCH_RADIUS = 32;
    /**
     * null means there is no target. findNearbyPlayingJukebox sets it, and handleJukeboxAttraction
     * clears it once the block stops qualifying.
     */
    @Unique
    private class_2338 targetJukeboxPos = null;
    @Unique
    private int jukeboxCheckCooldown = 0;

    protected HappyGhastEntityMixin(class_1299<? extends class_1429> entityType, class_1937 world) {
        super(entityType, world);
    }

    /**
     * Runs after the original method_5959 body, so DropSorrowTearGoal is added to field_6201 at
     * priority 5 alongside the goals already registered there.
     */
    @Inject(method = "method_5959", at = @At("TAIL"))
    private void addCustomGoal(CallbackInfo ci) {
        class_11187 happyGhast = (class_11187) (Object) this;
        this.field_6201.method_6277(5, new DropSorrowTearGoal(happyGhast));
    }

    /**
     * Gives every key declared above its starting value: not withered, not boosting, and timer and
     * cooldown both 0.
     */
    @Inject(method = "method_5693", at = @At("TAIL"))
    private void addCustomTrackers(class_2945.class_9222 builder, CallbackInfo ci) {
        builder.method_56912(IS_WITHERED, false);
        builder.method_56912(IS_BOOSTING, false);
        builder.method_56912(BOOST_TIMER, 0);
        builder.method_56912(BOOST_COOLDOWN, 0);
    }

    @Inject(method = "method_5773", at = @At("TAIL"))
    private void onTick(CallbackInfo ci){
        // Everything below writes tracked data, attributes and velocity and sends packets, so it
        // runs only when field_9236 is false.
        if (this.method_37908().field_9236) return; // don't run logic on client :P

        // check if wither rose is nearby (every 1 sec :P)
        if (--this.witherCheckCooldown <= 0) {
            this.witherCheckCooldown = 20;
            boolean witherNearby = isWitherRoseNearbyInArea();

            // Writes the tracked value only when the scan result differs from the stored one.
            if (this.isWithered$better_happy_ghasts() != witherNearby) {
                this.setWithered$better_happy_ghasts(witherNearby);
            }
        }

        if (this.isWithered$better_happy_ghasts()) {
            // Queries every tick while withered, using the bounding box grown by 7 and leaving out
            // every class_11187. applyWitheredEffects then refreshes an effect only when it is
            // close to running out.
            List<class_1309> entities = this.method_37908().method_8390(class_1309.class,
                    this.method_5829().method_1014(WITHER_EFFECT_RADIUS),
                    entity -> !(entity instanceof class_11187)
                    );
            for (class_1309 entity : entities) {
                applyWitheredEffects(entity);
            }
        }

        if (--jukeboxCheckCooldown <= 0) {
            // Adds the low six bits of the entity id (0–63) so that different ghasts scan on
            // different ticks; for example, id 130 gives 200 + 2 = 202 ticks.
            jukeboxCheckCooldown = 200 + (this.method_5628() & 63);
            findNearbyPlayingJukebox();
        }

        // handleBoostLogic runs first so lastRider is updated before handlePlayerDisconnection
        // checks it.
        handleBoostLogic();
        handlePlayerDisconnection();
        handleJukeboxAttraction();
    }

    /**
     * Walks every position in the cube from -7 to +7 around the block position and stops at the
     * first class_2246.field_10606. The try-with-resources block closes the stream.
     */
    @Unique
    private boolean isWitherRoseNearbyInArea() {
        class_2338 center = this.method_24515();
        try (Stream<class_2338> stream =
                     class_2338.method_20437(
                             center.method_10069(-WITHER_EFFECT_RADIUS, -WITHER_EFFECT_RADIUS, -WITHER_EFFECT_RADIUS),
                             center.method_10069(WITHER_EFFECT_RADIUS, WITHER_EFFECT_RADIUS, WITHER_EFFECT_RADIUS))) {

            return stream.anyMatch(pos ->
                    this.method_37908().method_8320(pos).method_27852(class_2246.field_10606));
        }
    }

    /**
     * An effect is re-added only when it is missing or has fewer than 40 ticks left (method_5584),
     * so an entity that stays in range always has between 40 and 80 ticks of each effect.
     */
    @Unique
    private static void applyWitheredEffects(class_1309 entity) {
        // apply slowness 3 for 4s (80 ticks) - refresh only if < 2s left (to avoid spam)
        if (!entity.method_6059(class_1294.field_5909) ||
                entity.method_6112(class_1294.field_5909).method_5584() < 40) {
            entity.method_6092(new class_1293(class_1294.field_5909, 80, 2, false, false));
        }

        // apply wither 1 - refresh only if < 2s left (to avoid spam)
        if (!entity.method_6059(class_1294.field_5920) ||
                entity.method_6112(class_1294.field_5920).method_5584() < 40) {
            entity.method_6092(new class_1293(class_1294.field_5920, 80, 0, false, false));
        }
    }

    /**
     * Runs every tick but only does anything once lastRider's method_14239 is true. lastRider is
     * cleared last, so endBoost can still send it the end packet through its fallback branch.
     */
    @Unique
    private void handlePlayerDisconnection() {
        if (this.lastRider != null && this.lastRider.method_14239()) {
            // Clear boosting state if rider disconnected mid-boost
            if (this.field_6011.method_12789(IS_BOOSTING)) {
                this.endBoost();
            } else if (this.originalSpeed > 0) {
                // Restore speed if was adjusted by totem
                var speed = this.method_5996(class_5134.field_23720);
                speed.method_6192(this.originalSpeed);
                this.originalSpeed = 0;
            }
            this.lastRider = null;
            this.wasOnCooldown = false;
        }
    }


    @Inject(method = "method_5793", at = @At("HEAD"))
    private void onRemovePassenger(class_1297 passenger, CallbackInfo ci) {
        if (this.method_37908().field_9236) return;

        // Only player passengers trigger cleanup; other passengers leave the boost and speed state
        // alone.
        if (passenger instanceof class_3222 player) {
            // Clean up boosting state if was boosting
            if (this.field_6011.method_12789(IS_BOOSTING)) {
                this.endBoost();
            } else if (this.originalSpeed > 0) {
                // Restore speed if was adjusted by totem
                var speed = this.method_5996(class_5134.field_23720);
                // When not boosting, a positive originalSpeed means the totem's ×1.5 is applied;
                // resetting originalSpeed to 0 lets the next capture read the real base again.
                speed.method_6192(this.originalSpeed);
                this.originalSpeed = 0;
            }

            // Restore XP bar if dismounting mid-cooldown
            if (this.wasOnCooldown) {
                restoreExperienceBar(player);
                this.wasOnCooldown = false;
            }

            //reset state
            this.lastRider = null;
        }
    }

    /**
     * Counts the cooldown down, then, while a player is controlling, updates the XP bar and either
     * advances the boost or applies the totem rule. If no player is controlling during a boost,
     * the boost ends at once.
     */
    @Unique
    private void handleBoostLogic() {
        int cooldown = this.field_6011.method_12789(BOOST_COOLDOWN);
        boolean isBoosting = this.field_6011.method_12789(IS_BOOSTING);

        // update cooldown
        if (cooldown > 0) {
            // The decrement happens before the rider check, so the cooldown keeps running while
            // the entity has no rider; the local cooldown variable now holds the new value used
            // below.
            this.field_6011.method_12778(BOOST_COOLDOWN, --cooldown);
        }

        // get rider
        class_1297 controllingPassenger = this.method_5642();

        if (controllingPassenger instanceof class_3222 rider) {
            this.lastRider = rider;

            // update XP bar during cooldown
            if (cooldown > 0) {
                // For example, 50 ticks left gives 0.5 in the first argument; restoreExperienceBar
                // later sends the player's own three values in the same positions.
                float cooldownProgress = cooldown / (float)MAX_COOLDOWN;
                rider.field_13987.method_14364(new class_2748(cooldownProgress, 0, 0));
                this.wasOnCooldown = true; // Mark that cooldown is active
            } else if (this.wasOnCooldown) {
                // Cooldown just finished, restore XP bar
                restoreExperienceBar(rider);
                this.wasOnCooldown = false;
            }

            // handle boost updates
            if (isBoosting) {
                // handleTotemSpeedBoost is skipped during a boost, so its ×1.5 value never
                // replaces the boost value.
                updateBoost();
            } else {
                // Only apply totem check if not boosting
                handleTotemSpeedBoost();
            }
        } else if (isBoosting) {
            endBoost();
        }
    }

    @Unique
    private void updateBoost() {
        int boostTimer = this.field_6011.method_12789(BOOST_TIMER);
        // The decremented value is written back before the particle and end checks use it.
        this.field_6011.method_12778(BOOST_TIMER, --boostTimer);

        // particles for client :P
        if (this.method_37908() instanceof class_3218 serverWorld) {
            // Particles appear when the remaining count is even, which is every other tick.
            if (boostTimer % 2 == 0) { // every 2 ticks
                class_243 pos = this.method_19538();
                serverWorld.method_65096(
                        class_2398.field_11204,
                        pos.field_1352, pos.field_1351 - 1, pos.field_1350,
                        8,
                        0.6, 0.6, 0.6, // spread
                        0.01 // speed
                );
            }
        }

        if (boostTimer <= 0) {
            endBoost();
        }
    }

    /**
     * Only these four values are saved; targetJukeboxPos is found again by the next scan after
     * loading.
     */
    @Inject(method = "method_5652", at = @At("TAIL"))
    private void writeBoostData(class_11372 view, CallbackInfo ci) {
        // Only write the boost-specific data (withered state is recomputed from nearby wither roses)
        view.method_71463("original_speed", this.originalSpeed);
        view.method_71472("is_boosting", this.field_6011.method_12789(IS_BOOSTING));
        view.method_71465("boost_timer", this.field_6011.method_12789(BOOST_TIMER));
        view.method_71465("boost_cooldown", this.field_6011.method_12789(BOOST_COOLDOWN));
    }

    /**
     * Reads the same keys with neutral defaults, so an entity saved without them loads as not
     * boosting with no cooldown.
     */
    @Inject(method = "method_5749", at = @At("TAIL"))
    private void readBoostData(class_11368 view, CallbackInfo ci) {
        // load boost data
        this.originalSpeed = view.method_71422("original_speed", 0.0);
        this.field_6011.method_12778(IS_BOOSTING, view.method_71433("is_boosting", false));
        this.field_6011.method_12778(BOOST_TIMER, view.method_71424("boost_timer", 0));
        this.field_6011.method_12778(BOOST_COOLDOWN, view.method_71424("boost_cooldown", 0));
    }

    /**
     * Ignored while cooling down or already boosting. For example, with a base of 1.0 the
     * attribute becomes 1.6, or 2.08 when a totem is held. The totem state can only be 1.5,
     * because originalSpeed keeps the base value.
     */
    @Override
    @Unique
    public void startBoost$better_happy_ghasts() {
        // only start if not on cooldown and not already boosting
        if (this.field_6011.method_12789(BOOST_COOLDOWN) > 0
                || this.field_6011.method_12789(IS_BOOSTING)) return;

        // store original speed if totem not already active
        if (this.originalSpeed == 0.0) {
            // Skipped when handleTotemSpeedBoost has already stored the base; reading method_6201
            // at that point would capture the raised value instead.
            var speedAttr = this.method_5996(class_5134.field_23720);
            this.originalSpeed = speedAttr.method_6201();
        }

        // set boosting state
        this.field_6011.method_12778(IS_BOOSTING, true);
        this.field_6011.method_12778(BOOST_TIMER, BOOST_DURATION);

        // get rider and determine boost multiplier
        class_1297 controllingPassenger = this.method_5642();
        double boostMultiplier = BOOST_MULTIPLIER;

        // check for totem
        if (controllingPassenger instanceof class_3222 rider) {
            class_1799 mainHand = rider.method_6047();
            class_1799 offHand = rider.method_6079();

            boolean hasTotem = mainHand.method_31574(ModItems.TOTEM_OF_THE_WEEPING_SKY) ||
                    offHand.method_31574(ModItems.TOTEM_OF_THE_WEEPING_SKY);

            if (hasTotem) {
                // totem makes boost 30% more powerful (1.6 * 1.3 = 2.08x)
                boostMultiplier = 2.08;

                // Apply enchantment glint to the totem
                class_1799 totemStack = mainHand.method_31574(ModItems.TOTEM_OF_THE_WEEPING_SKY) ? mainHand : offHand;
                // Marks the exact stack that was found, main hand first, so endBoost can find and
                // reset it later.
                totemStack.method_57379(class_9334.field_49641, true);

                // Server-side sound effect
                class_3218 serverWorld = rider.method_51469();
                serverWorld.method_43129(null, rider, class_3417.field_15119, class_3419.field_15256, 1.0F, 0.5F);

                // Mark glint as active so it can be removed later
                this.totemGlintActive = true;
            }
        }

        // apply boosted speed (uses originalSpeed which is either base or totem-boosted)
        var speedAttr = this.method_5996(class_5134.field_23720);
        speedAttr.method_6192(this.originalSpeed * boostMultiplier);

        // boost sound and client effect when ridden by a player
        if (controllingPassenger instanceof class_3222 serverPlayer) {
            // The sound plays at the entity's position; BoostEffectS2C(true) goes only to the
            // controlling player.
            this.method_37908().method_60511(null, this.method_23317(), this.method_23318(), this.method_23321(),
                    class_3417.field_49044, class_3419.field_15256, 3.0f, 1.0f);
            ServerPlayNetworking.send(serverPlayer, new BoostEffectS2C(true));
        }
    }

    /**
     * Clears the flag, starts the 100-tick cooldown and sets wasOnCooldown so the XP bar is
     * restored later. For example, with a base of 1.0 and a totem still held, 2.08 drops to 1.5
     * and originalSpeed is kept; without a totem it returns to 1.0 and originalSpeed is reset to
     * 0.0.
     */
    @Unique
    private void endBoost() {
        this.field_6011.method_12778(IS_BOOSTING, false);
        this.field_6011.method_12778(BOOST_COOLDOWN, MAX_COOLDOWN);
        this.wasOnCooldown = true;

        // Remove enchantment glint if it was added
        if (this.totemGlintActive) {
            class_1297 controllingPassenger = this.method_5642();
            if (controllingPassenger instanceof class_3222 rider) {
                class_1799 mainHand = rider.method_6047();
                class_1799 offHand = rider.method_6079();
                // Checks the main hand first, then the off hand, and otherwise falls back to
                // class_1799.field_8037; the method_7960 check guards the write.
                class_1799 totemStack = mainHand.method_31574(ModItems.TOTEM_OF_THE_WEEPING_SKY) ? mainHand :
                        (offHand.method_31574(ModItems.TOTEM_OF_THE_WEEPING_SKY) ? offHand : class_1799.field_8037);

                if (!totemStack.method_7960()) {
                    totemStack.method_57379(class_9334.field_49641, false);
                }
            }
            this.totemGlintActive = false;
        }

        // Check if totem is still active before restoring speed
        class_1297 controllingPassenger = this.method_5642();
        // Checked again here, because the rider may have changed hands or dropped the totem during
        // the boost.
        boolean hasTotem = false;

        if (controllingPassenger instanceof class_3222 rider) {
            class_1799 mainHand = rider.method_6047();
            class_1799 offHand = rider.method_6079();

            hasTotem = mainHand.method_31574(ModItems.TOTEM_OF_THE_WEEPING_SKY) ||
                    offHand.method_31574(ModItems.TOTEM_OF_THE_WEEPING_SKY);
        }

        if (this.originalSpeed > 0) {
            var speedAttr = this.method_5996(class_5134.field_23720);

            // Keeping originalSpeed set here means handleTotemSpeedBoost will not capture the ×1.5
            // value as the base afterwards.
            if (hasTotem) {
                // Keep totem speed
                speedAttr.method_6192(this.originalSpeed * 1.5);
            } else {
                // Restore base speed and reset
                speedAttr.method_6192(this.originalSpeed);
                this.originalSpeed = 0.0;
            }
        }

        // send boost end effect to client
        if (controllingPassenger instanceof class_3222 serverPlayer) {
            // The controlling player gets the end packet first; otherwise it goes to lastRider,
            // which is still set during disconnect cleanup.
            ServerPlayNetworking.send(serverPlayer, new BoostEffectS2C(false));
        } else if (this.lastRider != null) {
            // Fallback: rider disconnected during boost
            ServerPlayNetworking.send(this.lastRider, new BoostEffectS2C(false));
        }
    }

    /**
     * Sends the player's own three values, replacing the cooldown fraction shown earlier; null
     * checks allow a missing player or network handler.
     */
    @Unique
    private void restoreExperienceBar(class_3222 player) {
        if (player != null && player.field_13987 != null) {
            player.field_13987.method_14364(new class_2748(
                    player.field_7510,
                    player.field_7495,
                    player.field_7520
            ));
        }
    }


    /**
     * Runs per tick only while not boosting. With a totem held, the base is captured and the
     * attribute is set to originalSpeed × 1.5, for example 1.0 to 1.5. Without one, the base is
     * written back. Both writes happen only when the difference is more than 0.01, so the
     * attribute is not rewritten every tick.
     */
    @Unique
    private void handleTotemSpeedBoost() {
        class_1297 controllingPassenger = this.method_5642();

        if (controllingPassenger instanceof class_3222 rider) {
            class_1799 mainHand = rider.method_6047();
            class_1799 offHand = rider.method_6079();

            boolean hasTotem = mainHand.method_31574(ModItems.TOTEM_OF_THE_WEEPING_SKY) ||
                    offHand.method_31574(ModItems.TOTEM_OF_THE_WEEPING_SKY);

            if (hasTotem) {
                // Store original speed if not already stored
                if (this.originalSpeed == 0.0) {
                    // The capture must happen before ×1.5 is applied; on later ticks originalSpeed
                    // is non-zero and this branch is skipped.
                    var speedAttr = this.method_5996(class_5134.field_23720);
                    this.originalSpeed = speedAttr.method_6201();
                }

                // Apply 50% speed boost with totem (only if not currently boosting)
                var speedAttr = this.method_5996(class_5134.field_23720);
                double currentSpeed = speedAttr.method_6201();
                double expectedTotemSpeed = this.originalSpeed * 1.5;

                if (!this.field_6011.method_12789(IS_BOOSTING) &&
                        Math.abs(currentSpeed - expectedTotemSpeed) > 0.01) {
                    speedAttr.method_6192(expectedTotemSpeed);
                }
            } else {
                // No totem and not boosting - restore original speed if it was modified
                if (!this.field_6011.method_12789(IS_BOOSTING) && this.originalSpeed > 0) {
                    var speedAttr = this.method_5996(class_5134.field_23720);
                    double currentSpeed = speedAttr.method_6201();

                    // Only restore if it's significantly different (totem was removed)
                    if (Math.abs(currentSpeed - this.originalSpeed) > 0.01) {
                        // originalSpeed is not reset to 0 here, so later captures stay skipped
                        // until an end or cleanup path resets it.
                        speedAttr.method_6192(this.originalSpeed);
                    }
                }
            }
        }
    }

    /**
     * Keeps the current target while its squared distance from the block position is at most 64,
     * without checking whether it is still playing. Otherwise it scans cube shells of radius 1 to
     * 32 and picks the closest match in the first shell that has one, or null.
     */
    @Unique
    private void findNearbyPlayingJukebox() {
        class_1937 world = this.method_37908();
        class_2338 center = this.method_24515();

        // ring search from center working outward
        int cx = center.method_10263();
        int cy = center.method_10264();
        int cz = center.method_10260();

        class_2338 closestJukebox = null;
        double closestDistance = Double.MAX_VALUE;

        // check if current target is still valid first
        if (this.targetJukeboxPos != null) {
            // This squared distance is measured from the block position, not from the entity's
            // exact position.
            double currentDistance = center.method_10262(this.targetJukeboxPos);
            if (currentDistance <= 64.0) {
                // still close enough (within 8 blocks), keep it :D
                return;
            }
        }

        // search for jukeboxes in expanding rings (much faster for close jukeboxes)
        class_2338.class_2339 mutablePos = new class_2338.class_2339();

        // A shell of radius r is every offset whose largest absolute coordinate equals r. Because
        // y stops at ±16, for radius 17 and above only the side faces (|x| or |z| = r) are
        // checked, and the entity's own block (radius 0) is never checked.
        for (int radius = 1; radius <= JUKEBOX_SEARCH_RADIUS; radius++) {
            boolean foundInThisRadius = false;

            // y-axis limited to 16 blocks
            int yMin = Math.max(-radius, -16);
            int yMax = Math.min(radius, 16);

            // search only the surface of the expanding cube (much more efficient)
            for (int x = -radius; x <= radius; x++) {
                for (int z = -radius; z <= radius; z++) {
                    for (int y = yMin; y <= yMax; y++) {
                        // only check the surface of each cube (not the entire inside)
                        if (Math.abs(x) < radius && Math.abs(z) < radius && Math.abs(y) < radius) {
                            continue; // skip interior (already checked)
                        }
                        // A single mutable position is reused for every lookup to avoid creating a
                        // new object each time.
                        mutablePos.method_10103(cx + x, cy + y, cz + z);

                        class_2680 state = world.method_8320(mutablePos);
                        if (state.method_27852(class_2246.field_10223)) {
                            // skip if the jukebox reports that it holds no record
                            if (state.method_28498(class_2387.field_11180)) {
                                // A false value of this property skips the position before the
                                // block-entity lookup.
                                if (!state.method_11654(class_2387.field_11180)) {
                                    continue;
                                }
                            }

                            class_2586 blockEntity = world.method_8321(mutablePos);
                            if (blockEntity instanceof class_2619 jukebox) {
                                // Accepts the jukebox only if its record is present,
                                // method_60784().method_60759() is non-null and the record is
                                // class_1802.field_60667.
                                class_1799 recordStack = jukebox.method_54079();

                                // Check if jukebox has the right disc and it's actually playing
                                if (!recordStack.method_7960() &&
                                        jukebox.method_60784().method_60759() != null &&
                                        recordStack.method_31574(class_1802.field_60667)) {

                                    // Squared offset used to compare positions within the same
                                    // shell; for example, (3,0,1) gives 10 and beats (3,2,3),
                                    // which gives 22.
                                    double dist = x*x + y*y + z*z; // squared distance
                                    if (dist < closestDistance) {
                                        closestDistance = dist;
                                        // method_10062 makes a separate copy, because mutablePos
                                        // is overwritten on later iterations.
                                        closestJukebox = mutablePos.method_10062(); // get immutable copy
                                        foundInThisRadius = true;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // if found something in this ring, we can stop searching (closer is better)
            if (foundInThisRadius) {
                // Shells further out cannot be closer in every direction, so the first shell with
                // a match ends the scan.
                break;
            }
        }

        // Storing null when nothing is found also drops an earlier target that is now more than 8
        // blocks away.
        this.targetJukeboxPos = closestJukebox;
    }

    /**
     * Runs every tick. It revalidates the block and block entity, dropping the target if either
     * changed, the record is empty or method_60759 is null; this check does not test which record
     * is loaded. While withered the target is kept but nothing moves.
     */
    @Unique
    private void handleJukeboxAttraction() {
        // no target? nothing to do
        if (this.targetJukeboxPos == null) {
            return;
        }

        // verify jukebox still exists and is playing
        if (!this.method_37908().method_8320(this.targetJukeboxPos).method_27852(class_2246.field_10223)) {
            this.targetJukeboxPos = null;
            return;
        }

        class_2586 blockEntity = this.method_37908().method_8321(this.targetJukeboxPos);
        if (blockEntity instanceof class_2619 jukebox) {
            // check if still playing
            if (jukebox.method_54079().method_7960() ||
                    jukebox.method_60784().method_60759() == null) {
                this.targetJukeboxPos = null;
                return;
            }
        } else {
            this.targetJukeboxPos = null;
            return;
        }

        // don't attract if withered
        if (this.isWithered$better_happy_ghasts()) {
            // The validity checks above still run while withered, so a target that becomes invalid
            // is dropped even though no movement happens.
            return;
        }

        // spawn note particles around the Happy Ghast (every 10 ticks to avoid spam)
        if (this.method_37908() instanceof class_3218 serverWorld) {
            long worldTime = this.method_37908().method_8510();
            // Uses world time, so every ghast emits on the same ticks; randomValue is passed in
            // the speed slot.
            if (worldTime % 10 == 0) {
                // Placed half a block above the top of the entity (method_17682 + 0.5).
                class_243 particlePos = this.method_19538().method_1031(0, this.method_17682() + 0.5, 0);
                double randomValue = Math.random();

                serverWorld.method_65096(
                        class_2398.field_11224,
                        particlePos.field_1352, particlePos.field_1351, particlePos.field_1350,
                        1, // particle count
                        0.3, 0.1, 0.3, // spread in x, y, z
                        randomValue // speed parameter
                );
            }
        }

        // calculate direction to jukebox
        class_243 jukeboxPos = class_243.method_24953(this.targetJukeboxPos);
        // The target is the centre of the jukebox block (method_24953); 25 is compared with the
        // squared distance.
        class_243 currentPos = this.method_19538();
        double distance = currentPos.method_1025(jukeboxPos);

        // only pivot if close enough (within 5 blocks)
        if (distance < 25.0) { // 5 blocks squared
            // spawn extra particles above the ghast while pivoting (every 5 ticks)
            double randomValue = Math.random();

            if (this.method_37908() instanceof class_3218 serverWorld) {
                long worldTime = this.method_37908().method_8510();
                if (worldTime % 5 == 0) {
                    class_243 particlePos = this.method_19538().method_1031(0, this.method_17682() + 0.5, 0);
                    serverWorld.method_65096(
                            class_2398.field_11224,
                            particlePos.field_1352, particlePos.field_1351, particlePos.field_1350,
                            2, // particle count
                            0.5, 0.2, 0.5, // spread
                            randomValue // speed parameter
                    );
                }
            }

            // pivot around the jukebox
            float time = this.method_37908().method_8510() * 0.02f; // rotation speed
            // The angle grows by 0.02 radians per tick, so one lap takes about 314 ticks (2π /
            // 0.02). The target point is 3 blocks from the jukebox centre and 2 blocks above it.
            double circleRadius = 3.0;
            double targetX = jukeboxPos.field_1352 + Math.cos(time) * circleRadius;
            double targetZ = jukeboxPos.field_1350 + Math.sin(time) * circleRadius;
            double targetY = jukeboxPos.field_1351 + 2.0;

            class_243 targetPos = new class_243(targetX, targetY, targetZ);
            class_243 direction = targetPos.method_1020(currentPos).method_1029();

            // slow, gentle movement while pivoting
            double speed = this.method_5782() ? 0.03 : 0.08;
            // Velocity is set directly toward the moving point each tick: 0.03 with passengers,
            // 0.08 without.
            this.method_18799(direction.method_1021(speed));
        } else {
            // move towards jukebox
            class_243 direction = jukeboxPos.method_1020(currentPos).method_1029();
            double speed = 0.1;

            // apply attraction force
            if (this.method_5782()) {
                // carrying passengers - slower attraction
                speed *= 0.3;
                // With passengers, direction × 0.03 × 0.1 = 0.003 is added to the current velocity
                // each tick rather than replacing it.
                class_243 currentVelocity = this.method_18798();
                class_243 attractionForce = direction.method_1021(speed);
                this.method_18799(currentVelocity.method_1019(attractionForce.method_1021(0.1))); // Gradual override
            } else {
                // no passengers - stronger attraction :D
                this.method_18799(direction.method_1021(speed));
            }
        }
    }


    /**
     * onTick calls this only when the scan result changes.
     */
    @Override
    @Unique
    public void setWithered$better_happy_ghasts(boolean withered) {
        this.field_6011.method_12778(IS_WITHERED, withered);
    }

    /**
     * Read by the tick, jukebox and sound hooks from tracked data.
     */
    @Override
    @Unique
    public boolean isWithered$better_happy_ghasts() {
        return this.field_6011.method_12789(IS_WITHERED);
    }

    /**
     * While withered, returns ModSounds.WITHERED_HAPPY_GHAST_AMBIENT before the original
     * method_5994 body runs; otherwise the original result is used.
     */
    @Inject(method = "method_5994", at = @At("HEAD"), cancellable = true)
    private void getWitheredAmbientSound(CallbackInfoReturnable<class_3414> cir){
        if(this.isWithered$better_happy_ghasts()){
            cir.setReturnValue(ModSounds.WITHERED_HAPPY_GHAST_AMBIENT);
        }
    }

    /**
     * While withered, returns a fixed pitch of 0.7 in place of the original method_6017 result.
     */
    @Inject(method = "method_6017", at = @At("HEAD"), cancellable = true)
    private void getWitheredSoundPitch(CallbackInfoReturnable<Float> cir){
        if(this.isWithered$better_happy_ghasts()){
            cir.setReturnValue(0.7f);
        }
    }
}

/*
 * Goal attached to a Happy Ghast. While the ghast is withered and has no riders, it counts down a
 * random timer each tick on the server. When the timer runs out, there is a 10% chance that one
 * Deep Sorrow Tear drops.
 */
package com.eldador.betterhappyghasts.goal;

import com.eldador.betterhappyghasts.entity.Witherable;
import com.eldador.betterhappyghasts.item.ModItems;

import java.util.EnumSet;

import net.minecraft.class_11187;
import net.minecraft.class_1352;
import net.minecraft.class_1937;
import net.minecraft.class_3218;

/**
 * Goal for Happy Ghast entities that makes them drop Deep Sorrow Tears periodically,
 * but only when in withered state.
 */
public class DropSorrowTearGoal extends class_1352 {
    private final class_11187 happyGhastEntity;
    private final Witherable witherable;
    private final class_1937 world;
    private int timer;
    private static final double DROP_CHANCE = 0.1;
    
    public DropSorrowTearGoal(class_11187 happyGhastEntity) {
        this.happyGhastEntity = happyGhastEntity;
        this.witherable = (Witherable) happyGhastEntity;
        this.world = happyGhastEntity.method_37908();
        // With an empty control set, this goal claims no controls, so it runs alongside movement
        // or look goals.
        this.method_6265(EnumSet.noneOf(class_1352.class_4134.class));
        // Since method_43048(600) yields 0 to 599, the first countdown lasts 600 to 1199 ticks.
        this.timer = this.happyGhastEntity.method_59922().method_43048(600) + 600;
    }
    
    @Override
    public boolean method_6264() {
        return !this.happyGhastEntity.method_5782();
    }
    
    @Override
    public void method_6268() {
        // Client worlds and dead ghasts return early, and the server-world cast below relies on
        // this check.
        if (!this.happyGhastEntity.method_5805() || this.world.field_9236) {
            return;
        }
        
        // Only drop tears if the ghast is in withered state
        if (!this.witherable.isWithered$better_happy_ghasts()) {
            return;
        }
        
        // The countdown only advances while the ghast is withered. At zero it resets to a new
        // random length and rolls once: a roll of 0.07 is below 0.1 and drops a tear, while 0.42
        // does not.
        if (--this.timer <= 0) {
            this.timer = this.happyGhastEntity.method_59922().method_43048(600) + 600;
            
            if (this.happyGhastEntity.method_59922().method_43057() < DROP_CHANCE) {
                this.happyGhastEntity.method_5706((class_3218) this.world,
                        ModItems.DEEP_SORROW_TEAR);
            }
        }
    }
}

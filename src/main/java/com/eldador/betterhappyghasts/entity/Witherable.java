package com.eldador.betterhappyghasts.entity;

/**
 * Interface for tracking wither status on Happy Ghast entities.
 * When a Happy Ghast is in withered state, it drops Deep Sorrow Tears
 * and uses the withered texture.
 */
public interface Witherable {
    /**
     * Sets whether this entity is in withered state.
     * @param withered true if the entity should be withered, false otherwise
     */
    void setWithered$better_happy_ghasts(boolean withered);
    
    /**
     * Checks whether this entity is in withered state.
     * @return true if the entity is withered, false otherwise
     */
    boolean isWithered$better_happy_ghasts();
}

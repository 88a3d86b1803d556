package com.eldador.betterhappyghasts.entity;

/**
 * Interface for entities that support the adjusted boost system.
 */
public interface BoostableEntity {

    /**
     * Starts a boost on this entity.
     */
    void startBoost$better_happy_ghasts();
}

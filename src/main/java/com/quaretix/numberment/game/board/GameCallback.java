package com.quaretix.numberment.game.board;

/**
 * Abstract with a protected constructor, so only subclasses create instances.
 */
public abstract class GameCallback {
    protected GameCallback() {

    }
}

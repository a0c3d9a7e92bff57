/*
 * Holds nothing itself; each mode's subclass adds the fields it keeps.
 */
package com.quaretix.numberment.game.board;

/**
 * Base of the state a game mode keeps across a configuration change. Abstract with a protected
 * constructor, so only subclasses create instances.
 */
public abstract class ModeState {
    protected ModeState() {

    }
}

/*
 * Names the six states that choose a tile's colours when it is drawn.
 */
package com.quaretix.numberment;

public enum TileState {
	Default, Selected, Correct, Incorrect, Used, TooSmall
}

/*
 * Names two tile shapes, square and diamond, with no attached data.
 */
package com.quaretix.game.numerofree.gamemodes;

public enum TileShape {
	SQUARE, DIAMOND;
}

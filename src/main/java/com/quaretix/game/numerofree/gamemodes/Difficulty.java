/*
 * Lists three difficulty levels, easy, normal and hard, with no attached data.
 */
package com.quaretix.game.numerofree.gamemodes;

public enum Difficulty {
	EASY, NORMAL, HARD
}

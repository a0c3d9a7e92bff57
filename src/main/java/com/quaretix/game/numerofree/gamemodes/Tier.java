package com.quaretix.game.numerofree.gamemodes;

/**
 * Lists three tiers, easy, normal and hard, with no attached data.
 */
public enum Tier {
	EASY, NORMAL, HARD
}

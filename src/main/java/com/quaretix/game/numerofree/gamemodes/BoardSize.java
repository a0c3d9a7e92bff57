/*
 * Pairs each of three board levels with a size: 4, 5 or 6.
 */
package com.quaretix.game.numerofree.gamemodes;

public enum BoardSize {
	EASY(4), NORMAL(5), HARD(6);
	
	private int size;
	
	BoardSize(int dimension) {
		size = dimension;
	}
	
	public int getSize() {
		return size;
	}
}

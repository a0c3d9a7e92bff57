package com.quaretix.game.numerofree.gamemodes;

import com.quaretix.numberment.game.board.GameCallback;

/**
 * Callback data with package-private fields; the constructor is protected.
 */
public class PointState extends GameCallback {
	int maxDigitsUsed;
	int maxEquationLength;
	
	protected PointState() {
		
	}
}

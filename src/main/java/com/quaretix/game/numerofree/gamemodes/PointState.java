/*
 * Carries two limits, digits used and equation length, as ModeState fields.
 */
package com.quaretix.game.numerofree.gamemodes;

import com.quaretix.numberment.game.board.ModeState;

public class PointState extends ModeState {
	int maxDigitsUsed;
	int maxEquationLength;
	
	protected PointState() {
		
	}
}

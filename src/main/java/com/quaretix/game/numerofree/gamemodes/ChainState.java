/*
 * Carries a step count, a chain length and chain items as package-private ModeState fields.
 */
package com.quaretix.game.numerofree.gamemodes;

import com.quaretix.numberment.game.board.ModeState;

import java.util.List;

public class ChainState extends ModeState {
	int stepCount;
	int chainLength;
	List chainItems;

	protected ChainState() {
		
	}
}

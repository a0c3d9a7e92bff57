package com.quaretix.game.numerofree.gamemodes;

import com.quaretix.numberment.game.board.GameCallback;

import java.util.List;

/**
 * Callback data with package-private fields, set only within this package.
 */
public class ChainState extends GameCallback {
	int step;
	int tries;
	List chain;

	protected ChainState() {
		
	}
}

/*
 * Carries a maximum target, the used targets and a target sum as package-private ModeState fields.
 */
package com.quaretix.game.numerofree.gamemodes;

import com.quaretix.numberment.game.board.ModeState;

import java.util.List;

public class ListState extends ModeState {
	int maxTarget;
	List usedTargets;
	int targetSum;
	
	protected ListState() {
	
	}
}

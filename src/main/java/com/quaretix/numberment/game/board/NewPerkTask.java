/*
 * Replaces an expired perk: clears every bonus, which schedules the next one, then places a new
 * one at once and redraws.
 */
package com.quaretix.numberment.game.board;

final class NewPerkTask implements Runnable {
	final BaseGameActivity activity;
	
	NewPerkTask(BaseGameActivity base) {
		activity = base;
	}

	public void run() {
		activity.clearPerk();
		activity.spawnPerk();
		activity.gameboard.invalidate();
	}
}

/*
 * Runs through the activity's handler when a perk is due: places a new bonus and redraws the
 * board.
 */
package com.quaretix.numberment.game.board;

final class SpawnPerkTask implements Runnable {
	final BaseGameActivity activity;
	SpawnPerkTask(BaseGameActivity base) {
		this.activity = base;
	}
	public void run() {
		activity.spawnPerk();
		activity.gameboard.invalidate();
	}
}

/*
 * Runnable that clears the board's highlighted flag when it runs.
 */
package com.quaretix.numberment;

class ResetFlagTask implements Runnable {
	final Gameboard board;

	ResetFlagTask(Gameboard board) {
		this.board = board;
	}

	@Override
	public void run() {
		this.board.highlighted = false;
	}
}

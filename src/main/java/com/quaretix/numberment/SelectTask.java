/*
 * Runnable that sets the given tile to Selected, then calls invalidate on the board.
 */
package com.quaretix.numberment;

class SelectTask implements Runnable {
	private final Tile selection;
	final Gameboard board;

	SelectTask(Gameboard board, Tile selection) {
		this.board = board;
		this.selection = selection;
	}

	@Override
	public void run() {
		this.selection.setState(TileState.Selected);
		board.invalidate();
	}
}

package com.quaretix.numberment.views;

import com.quaretix.numberment.TileState;

import java.util.ArrayList;

/**
 * Posted 500 ms after a submit to return the feedback-coloured tiles to their default state.
 */
class ResetTask implements Runnable {
	final TiledButton button;
	private final TileState result;

	ResetTask(
			TiledButton button,
			TileState result) {
		this.button = button;
		this.result = result;
	}

	@Override
	public void run() {
		// loop through and turn those tiles back to the default
		for (ButtonCell element : (ArrayList<ButtonCell>)button.completedTiles) {
			// Tiles selected again during the delay keep their current state.
			if (!button.selectedTiles.contains(element)) {
				element.setState(TileState.Default);
			}
		}
		button.completedTiles.clear();
		button.invalidate();

		// if it was correct, perform a click.
		if (result == TileState.Correct) {
			// A correct answer clicks the button only after the feedback has shown.
			button.performClick();
		}
	}
}

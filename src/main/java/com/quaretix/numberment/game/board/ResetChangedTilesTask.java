/*
 * Returns the tiles marked by applyResult to the default state once the handler delay passes,
 * skipping any already selected again, then empties the list and redraws the board.
 */
package com.quaretix.numberment.game.board;

import com.quaretix.numberment.Tile;
import com.quaretix.numberment.TileState;

import java.util.Iterator;

final class ResetChangedTilesTask implements Runnable {
	final BaseGameActivity activity;

	ResetChangedTilesTask(BaseGameActivity activity)
	{
		this.activity = activity;
	}
	public void run()
	{
		for (final Iterator iterator = activity.changedTiles.iterator(); iterator
				.hasNext();)
		{
			final Tile t = (Tile) iterator.next();
			if (!activity.activeTiles.contains(t)) t.setState(TileState.Default);
		}

		activity.changedTiles.clear();

		activity.gameboard.invalidate();
	}
}

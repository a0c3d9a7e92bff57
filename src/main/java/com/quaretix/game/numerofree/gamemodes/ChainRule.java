/*
 * Validator that reports itself complete, and accepts every cell and token list, until setTokens
 * receives exactly length cells. It then looks up those cells' tiles on the activity's gameboard,
 * stores them as chain and clears complete, so the matching methods return false. The constructor
 * writes the board into the activity's gameboard field, which setTokens later reads, and lists of
 * any other size leave chain and complete unchanged.
 */
package com.quaretix.game.numerofree.gamemodes;

import com.quaretix.numberment.Gameboard;
import com.quaretix.numberment.engine.Cell;
import com.quaretix.numberment.engine.Validator;

import java.util.ArrayList;
import java.util.List;

public class ChainRule implements Validator{
	
	final ChainsActivity activity;

	protected List chain;
	protected int length;
	protected boolean complete;
	
	public ChainRule(ChainsActivity activity, int length, Gameboard board) {
		this.activity = activity;
		this.activity.gameboard = board;
		this.length = length;
		chain = null;
		complete = true;
	}

	@Override
	public boolean isComplete() {
		return complete;
	}

	@Override
	public boolean matches(Cell cell) {
		return complete;
	}

	@Override
	public boolean matchesTokens(List cells) {
		return complete;
	}

	@Override
	public void setTokens(List cells) {
		if (cells.size() == length) {
			chain = new ArrayList();
						
			for (Cell cell : (List<Cell>)cells) {
				chain.add(activity.gameboard.getTile(cell.row, cell.col));
			}
			
			complete = false;
		}
	}

	@Override
	public boolean isFailed() {
		return true;
	}
	
	public List getChain() {
		return chain;
	}
}

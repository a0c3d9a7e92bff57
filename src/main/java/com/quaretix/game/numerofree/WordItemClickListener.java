package com.quaretix.game.numerofree;

import android.view.View;
import android.widget.AdapterView;

import com.quaretix.game.numerofree.adapters.ExpressionAdapter;
import com.quaretix.numberment.Expression;
import com.quaretix.numberment.Gameboard;
import com.quaretix.numberment.base.ScreenData;

import java.util.List;

class WordItemClickListener implements AdapterView.OnItemClickListener
{
	final ResultsActivity activity;
	
	private final ExpressionAdapter adapter;
	private final ScreenData result;
	private final Gameboard gameboard;

	WordItemClickListener(ResultsActivity activity, ExpressionAdapter adapter, ScreenData result, Gameboard gameboard) {
		this.activity = activity;
		this.adapter = adapter;
		this.result = result;
		this.gameboard = gameboard;
	}

	/**
	 * A tapped word is looked up in result.comboMap by its text, and that Expression's token path
	 * is highlighted on the board. Every listed word must be a key there.
	 */
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		final String word = ((Expression)adapter.getItem(position)).text;

		List path = ((Expression)result.comboMap.get(word)).tokens;
		
		// A null path leaves the board as it is.
		if(path != null) {
			gameboard.highlightPath(path);
		}
		
		com.google.a.a.a.a.a_2.a().a("List", "Select", "Not found item", 1);
	}
}

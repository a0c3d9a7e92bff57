/*
 * Starts the numbers game with square tiles, passing the TileShape ordinal as the "shape" extra.
 * The navigating flag ignores every tap after the first.
 */
package com.quaretix.game.numerofree;

import android.content.Intent;
import android.view.View;

import com.quaretix.game.numerofree.gamemodes.OperatorsActivity;
import com.quaretix.game.numerofree.gamemodes.TileShape;

class SquareShapeClickListener implements View.OnClickListener {

	final OperatorsShapeSelectionActivity activity;
	
	SquareShapeClickListener(OperatorsShapeSelectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(!activity.navigating) {
			activity.navigating = true;
			final Intent intent = new Intent(activity, OperatorsActivity.class);
			intent.putExtra("shape", TileShape.SQUARE.ordinal());
			activity.startActivity(intent);
			com.google.a.a.a.a.a_2.a().a("Numbers", "Shape", TileShape.SQUARE.name(), 1);
		}
	}
	
}

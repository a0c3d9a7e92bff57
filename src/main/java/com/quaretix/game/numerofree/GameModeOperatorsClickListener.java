/*
 * Opens OperatorsShapeSelectionActivity when the game mode list's navigating flag is clear, then
 * sets that flag so repeated taps are ignored. No intent flags are set.
 */
package com.quaretix.game.numerofree;

import android.content.Intent;
import android.view.View;

class GameModeOperatorsClickListener implements View.OnClickListener {
	final GameModeListActivity activity;

	GameModeOperatorsClickListener(GameModeListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.navigating) {
			activity.navigating = true;
			final Intent i = new Intent(activity, OperatorsShapeSelectionActivity.class);
			activity.startActivity(i);
		}
	}
}

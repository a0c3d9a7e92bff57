/*
 * Opens SumsDifficultySelectionActivity when the game mode list's navigating flag is clear, then
 * sets the flag so repeated taps are ignored. No intent flags are set.
 */
package com.quaretix.game.numerofree;

import android.content.Intent;
import android.view.View;

class GameModeSumsClickListener implements View.OnClickListener {
	final GameModeListActivity activity;

	GameModeSumsClickListener(GameModeListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.navigating) {
			activity.navigating = true;
			final Intent i = new Intent(activity, SumsDifficultySelectionActivity.class);
			activity.startActivity(i);
		}
	}
}

/*
 * Opens WordsLoadingActivity when the game mode list's navigating flag is clear, then sets the
 * flag so repeated taps are ignored. CLEAR_TOP closes activities above an existing instance in the
 * task.
 */
package com.quaretix.game.numerofree;

import android.content.Intent;
import android.view.View;

class GameModeWordsClickListener implements View.OnClickListener {
	final GameModeListActivity activity;

	GameModeWordsClickListener(GameModeListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.navigating) {
			activity.navigating = true;
			final Intent i = new Intent(activity, WordsLoadingActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(i);
		}
	}
}

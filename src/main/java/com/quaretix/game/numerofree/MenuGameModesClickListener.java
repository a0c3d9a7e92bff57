/*
 * Opens GameModeListActivity from the main menu while the navigating flag is clear, setting the
 * flag first. CLEAR_TOP closes activities above an existing instance in the task.
 */
package com.quaretix.game.numerofree;

import android.content.Intent;
import android.view.View;

class MenuGameModesClickListener implements View.OnClickListener {
	final MainMenuAcitivty activity;

	MenuGameModesClickListener(MainMenuAcitivty activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.navigating) {
			activity.navigating = true;
			final Intent i = new Intent(activity, GameModeListActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(i);
		}
	}
}

/*
 * Opens StatsActivity from the main menu while the navigating flag is clear, setting the flag
 * first. CLEAR_TOP closes activities above a StatsActivity already in the task.
 */
package com.quaretix.game.numerofree;

import android.content.Intent;
import android.view.View;

class MenuStatsClickListener implements View.OnClickListener {
	final MainMenuAcitivty activity;

	MenuStatsClickListener(MainMenuAcitivty activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.navigating) {
			activity.navigating = true;
			final Intent i = new Intent(activity, StatsActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(i);
		}
	}
}

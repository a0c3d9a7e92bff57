/*
 * Leaves the ad screen by starting ResultsActivity and then finishing the current activity.
 */
package com.quaretix.game.numerofree;

import android.content.Intent;
import android.view.View;

class AdResultsClickListener implements View.OnClickListener {
	final AdActivity activity;

	AdResultsClickListener(AdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		//return to the results screen
		final Intent intent = new Intent(activity, ResultsActivity.class);
		// CLEAR_TOP closes every activity above a ResultsActivity that is already in the task, so
		// the results screen comes back to the front.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);

		activity.finish();
	}
}

/*
 * Returns from the results screen to the main menu and finishes the results activity; navigating
 * guards against a double tap.
 */
package com.quaretix.game.numerofree;

import android.content.Intent;
import android.view.View;

class MenuClickListener implements View.OnClickListener {
	
	final ResultsActivity activity;

	MenuClickListener(ResultsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if(!activity.navigating) {
			activity.navigating = true;
			final Intent intent = new Intent(activity, MainMenuAcitivty.class);
			// CLEAR_TOP removes any activities stacked above an existing main menu instead of
			// pushing another copy of it.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent);
			activity.finish();
			
			com.google.a.a.a.a.a_2.a().a("Button", "Clicked", "Menu", 1);
		}
	}
	
}

/*
 * Restarts the game mode that produced this result and finishes the results screen, guarded by
 * navigating so that only the first tap acts.
 */
package com.quaretix.game.numerofree;

import android.content.Intent;
import android.view.View;

import com.quaretix.numberment.base.ScreenData;

class ReplayClickListener implements View.OnClickListener {
	
	final ResultsActivity activity;
	
	private final ScreenData result;
	
	ReplayClickListener(ResultsActivity activity, ScreenData result) {
		this.activity = activity;
		this.result = result;
	}

	@Override
	public void onClick(View view) {
		if(!activity.navigating) {
			activity.navigating = true;
			Intent intent;
			// A stored launch intent keeps its extras, such as the chosen difficulty, and is only
			// retargeted to the mode's class; otherwise a plain intent is built.
			if(result.launchIntent == null) {
				intent = new Intent(activity, result.targetClass);
			} else {
				intent = result.launchIntent;
				intent.setClass(activity, result.targetClass);
			}
			activity.startActivity(intent);
			activity.finish();
			
			com.google.a.a.a.a.a_2.a().a("Button", "Clicked", "Replay", 1);
		}
	}
	
}

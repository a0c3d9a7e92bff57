/*
 * Handles clicks on the splash root. It checks and sets the activity's navigated flag first, so
 * repeated taps call goToNext only once.
 */
package com.quaretix.numberment.base;

import android.view.View;

class SplashClickListener implements View.OnClickListener {
    final SplashActivity splashActivity;
    
	SplashClickListener(SplashActivity splashActivity1) {
		splashActivity = splashActivity1;
	}

	@Override
	public void onClick(View v) {
		if (!splashActivity.navigated) {
		    splashActivity.navigated = true;
	        splashActivity.goToNext();
	    }
	}
}

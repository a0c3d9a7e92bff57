/*
 * Posted to the splash screen's handler, it recolors one label to the menu's correct-button
 * background and text colors. It does nothing once the activity has navigated away.
 */
package com.quaretix.game.numerofree;

import android.widget.TextView;

class ButtonColorRunnable implements Runnable {

	final SplashScreenActivity activity;
	
	private final TextView label;
	
	ButtonColorRunnable(SplashScreenActivity activity, TextView label) {
		super();
		this.activity = activity;
		this.label = label;
	}

	@Override
	public void run() {
		if(!activity.navigated) {
			label.setBackgroundColor(activity.getResources().getColor(R.color.menu_button_correct));
			label.setTextColor(activity.getResources().getColor(R.color.menu_button_text));
		}
	} 
	
}

/*
 * Reveals one splash label by starting its 300 ms background fade and recording the label's index
 * in revealedCount. It then posts a TickSoundRunnable for the same label 300 ms later, so the tick
 * and the text recolor land as the fade ends.
 */
package com.quaretix.game.numerofree;

import android.graphics.drawable.TransitionDrawable;
import android.widget.TextView;

class ColorFadeRunnable implements Runnable {

	final SplashScreenActivity activity;
	
	private final int index;	
	private final TransitionDrawable transition;
	private final TextView label;
	 
	ColorFadeRunnable(SplashScreenActivity activity, int i, TransitionDrawable transition, TextView label) {
		super();
		this.activity = activity;
		this.index = i;
		this.transition = transition;
		this.label = label;
	}

	@Override
	public void run() {
		// Skipped after navigation, so no further labels are revealed or ticks scheduled.
		if(!activity.navigated) {
			activity.revealedCount = index;
			transition.startTransition(300);
			activity.handler.postDelayed(new TickSoundRunnable(this, label), 300);						
		}
	} 
	
}

/*
 * Plays the correct sound once on the splash screen, but only while the activity has not navigated
 * away and sound is enabled.
 */
package com.quaretix.game.numerofree;

import android.media.MediaPlayer;

class CorrectSoundRunnable implements Runnable {

	final SplashScreenActivity activity;
	 
	CorrectSoundRunnable(SplashScreenActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		if(!activity.navigated) {
			if (MainApplication.isSoundEnabled()) {
				MediaPlayer player = MediaPlayer.create(activity, R.raw.correct);
				// The completion listener releases the player after playback.
				player.setOnCompletionListener(new CorrectCompletionListener(this));
				player.start();			
			}			
		}
	} 
	
}

/*
 * Frees the MediaPlayer that CorrectSoundRunnable created, as soon as the correct sound finishes
 * playing.
 */
package com.quaretix.game.numerofree;

import android.media.MediaPlayer;

class CorrectCompletionListener implements MediaPlayer.OnCompletionListener {

	final CorrectSoundRunnable parent;
	
	CorrectCompletionListener(CorrectSoundRunnable parent) {
		super();
		this.parent = parent;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		mp.release();
	} 
	
}

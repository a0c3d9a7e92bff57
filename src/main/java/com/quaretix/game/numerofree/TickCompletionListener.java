/*
 * Frees the tick sound's MediaPlayer once it finishes playing.
 */
package com.quaretix.game.numerofree;

import android.media.MediaPlayer;

class TickCompletionListener implements MediaPlayer.OnCompletionListener {

	final TickSoundRunnable parent;
	
	TickCompletionListener(TickSoundRunnable parent) {
		super();
		this.parent = parent;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		mp.release();
	} 
			
}

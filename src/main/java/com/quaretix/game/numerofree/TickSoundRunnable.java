/*
 * Plays the tick sound, when sound is enabled, and switches the revealed label to the selected
 * text color. ColorFadeRunnable posts it to fire as that label's fade ends.
 */
package com.quaretix.game.numerofree;

import android.media.MediaPlayer;
import android.widget.TextView;

class TickSoundRunnable implements Runnable {

	final ColorFadeRunnable parent;
	
	private final TextView label;
	
	TickSoundRunnable(ColorFadeRunnable parent, TextView label) {
		super();
		this.parent = parent;
		this.label = label;
	}

	@Override
	public void run() {
		if (MainApplication.isSoundEnabled()) {
			// The parent's activity supplies the Context needed to create the player and read
			// colors.
			MediaPlayer player = MediaPlayer.create(parent.activity, R.raw.tick);
			player.setOnCompletionListener(new TickCompletionListener(this));
			player.start();
		}
		label.setTextColor(parent.activity.getResources().getColor(R.color.menu_button_text_selected));
	} 
			
}

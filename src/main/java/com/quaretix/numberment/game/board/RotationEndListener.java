/*
 * Finishes a board rotation: allows the next rotate click and replaces the activity's token grid
 * with a rotated copy, so later selections work on the turned board.
 */
package com.quaretix.numberment.game.board;

import android.view.animation.Animation;

final class RotationEndListener implements Animation.AnimationListener {
	final RotateClickListener clickListener;
	RotationEndListener(RotateClickListener clickListener) { 
		this.clickListener = clickListener;
	}
	
	public void onAnimationEnd(final Animation animation) {
		clickListener.activity.rotating = false;
		// Set the new board not the old one.
		clickListener.activity.board = clickListener.activity.rotateBoard(clickListener.activity.board); 
	}

	public void onAnimationRepeat(final Animation animation) {
	
	}

	public void onAnimationStart(final Animation animation) {

	}
}

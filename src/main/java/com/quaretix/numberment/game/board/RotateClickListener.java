/*
 * Starts a half-second 90-degree rotation of the board about its centre when clicked. The rotating
 * flag makes further clicks do nothing until RotationEndListener clears it, and the token grid
 * itself is turned only when the animation ends.
 */
package com.quaretix.numberment.game.board;

import android.view.View;
import android.view.animation.Animation;

final class RotateClickListener implements View.OnClickListener {
	final BaseGameActivity activity;
	
	RotateClickListener(BaseGameActivity base) {
		this.activity = base;
	}

	@Override
	public void onClick(final View v) {
		
		if (!activity.rotating) {
			activity.rotating = true;

			com.google.a.a.a.a.a_2.a().a("Action", "Clicked", "Rotation", 1);

			final Animation flipAnimation = new RotationAnimation(this,
					0, 90, Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);

			flipAnimation.setDuration(500);

			flipAnimation
					.setAnimationListener(new RotationEndListener(this));

			activity.gameboard.startAnimation(flipAnimation);
		}
	}
}

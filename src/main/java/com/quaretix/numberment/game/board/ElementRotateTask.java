/*
 * Applies one animation frame's angle to the board's drawn elements and redraws it;
 * RotationAnimation posts it so the change runs on the handler's thread.
 */
package com.quaretix.numberment.game.board;

final class ElementRotateTask implements Runnable {
	final RotationAnimation animation;
	private final float degrees;
	
	ElementRotateTask(RotationAnimation animation, float degrees) {
		this.animation = animation;
		this.degrees = degrees;
	}

	public void run() {
		animation.clickListener.activity.gameboard.setElementRotation(degrees);
		animation.clickListener.activity.gameboard.invalidate();
	}
}

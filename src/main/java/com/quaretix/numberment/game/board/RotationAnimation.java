/*
 * Rotation animation that, on every frame, reads the current angle back from the transformation
 * matrix and posts it to the activity's handler so the board can turn its drawn elements to match.
 */
package com.quaretix.numberment.game.board;

import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;

final class RotationAnimation extends RotateAnimation {
	final RotateClickListener clickListener;
	float[] matrixValues = new float[9];
	
	RotationAnimation(RotateClickListener clickListener, float fromDegrees,
			float toDegrees, int pivotXType, float pivotXValue,
			int pivotYType, float pivotYValue) {
		super(fromDegrees, toDegrees, pivotXType, pivotXValue, pivotYType, pivotYValue);
		this.clickListener = clickListener;
	}

	@Override
	protected void applyTransformation(float interpolatedTime,
			Transformation t) {
		super.applyTransformation(interpolatedTime, t);

		t.getMatrix().getValues(matrixValues);
		// For a rotation matrix entry 3 is the sine of the angle, so asin recovers it within the 0
		// to 90 range used: halfway, sin 45 is about 0.707, giving 45.
		final float degrees = (float) Math.toDegrees((float)Math
				.asin(matrixValues[3]));
		clickListener.activity.handler.post(new ElementRotateTask(this, degrees));
	}

}

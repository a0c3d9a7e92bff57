/*
 * First step of one child's highlight. While loading is unfinished, it runs the background
 * transition forward for 150 ms and posts TransitionMidRunnable 150 ms later. Each step rechecks
 * loaded, so a finished load stops the chain at the next step.
 */
package com.quaretix.game.numerofree;

import android.graphics.drawable.TransitionDrawable;
import android.widget.LinearLayout;
import android.widget.TextView;

class TransitionForwardRunnable implements Runnable {
	final LoadingActivity activity;
	private final TransitionDrawable drawable;
	private final TextView view;
	private final LinearLayout layout;
	private final int count;
	private final int index;

	TransitionForwardRunnable(LoadingActivity activity, TransitionDrawable drawable, TextView view, LinearLayout layout, int count, int index) {
		this.activity = activity;
		this.drawable = drawable;
		this.view = view;
		this.layout = layout;
		this.count = count;
		this.index = index;
	}

	@Override
	public void run() {
		if (!activity.loaded) {
			drawable.startTransition(150);
			activity.handler.postDelayed(new TransitionMidRunnable(this, view, drawable, layout, count, index), 150);
		}
	}
}

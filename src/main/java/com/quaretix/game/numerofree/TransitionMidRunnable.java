/*
 * Middle step of the highlight. While loading is still running, it switches the child's text to
 * the selected colour as the forward transition ends, then posts TransitionReverseRunnable after
 * another 150 ms. It reaches the activity and handler through the forward step it was built from.
 */
package com.quaretix.game.numerofree;

import android.graphics.drawable.TransitionDrawable;
import android.widget.LinearLayout;
import android.widget.TextView;

class TransitionMidRunnable implements Runnable {
	final TransitionForwardRunnable parent;
	private final TextView view;
	private final TransitionDrawable drawable;
	private final LinearLayout layout;
	private final int count;
	private final int index;

	TransitionMidRunnable(TransitionForwardRunnable parent, TextView view, TransitionDrawable drawable, LinearLayout layout, int count, int index) {
		this.parent = parent;
		this.view = view;
		this.drawable = drawable;
		this.layout = layout;
		this.count = count;
		this.index = index;
	}

	@Override
	public void run() {
		if (!parent.activity.loaded) {
			view.setTextColor(parent.activity.getResources().getColor(R.color.menu_button_text_selected));
			parent.activity.handler.postDelayed(new TransitionReverseRunnable(this, drawable, view, layout, count, index), 150);
		}
	}
}

/*
 * Last step of the highlight. It reverses the background over 150 ms, restores the normal text
 * colour and asks animateChild for the next index, which wraps to 0 at count. With three 150 ms
 * posts per child, index 1 starts its transition about 450 ms after index 0 did.
 */
package com.quaretix.game.numerofree;

import android.graphics.drawable.TransitionDrawable;
import android.widget.LinearLayout;
import android.widget.TextView;

class TransitionReverseRunnable implements Runnable {
	final TransitionMidRunnable parent;
	private final TransitionDrawable drawable;
	private final TextView view;
	private final LinearLayout layout;
	private final int count;
	private final int index;

	TransitionReverseRunnable(TransitionMidRunnable parent, TransitionDrawable drawable, TextView view, LinearLayout layout, int count, int index) {
		this.parent = parent;
		this.drawable = drawable;
		this.view = view;
		this.layout = layout;
		this.count = count;
		this.index = index;
	}

	@Override
	public void run() {
		if (!parent.parent.activity.loaded) {
			drawable.reverseTransition(150);
			view.setTextColor(parent.parent.activity.getResources().getColor(R.color.menu_button_text));

			parent.parent.activity.animateChild(layout, count, index + 1);
		}
	}
}

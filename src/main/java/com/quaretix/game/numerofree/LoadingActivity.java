/*
 * Base screen for loading work. A subclass supplies an AsyncTask through createTask. onCreate
 * shows loading_layout, starts the highlight loop over the loading_group children, and either
 * adopts a task retained from a previous instance or starts a new one. The loop is a chain of
 * handler posts through the Transition runnables that checks loaded at every step, so the task
 * sets loaded to end it. retaining marks a configuration change, during which onDestroy leaves the
 * task running for the next instance to pick up.
 */
package com.quaretix.game.numerofree;

import android.app.Activity;
import android.graphics.drawable.TransitionDrawable;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Random;

public abstract class LoadingActivity extends Activity {
	protected AsyncTask task;

	protected Handler handler;

	protected Random random;

	protected boolean loaded;

	protected boolean retaining = false;

	final void animateChild(final LinearLayout group, final int count, int index) {
		if (!loaded) {
			// Index count wraps to 0, so the highlight loops; a child without a TransitionDrawable
			// background ends the cycle.
			if (index == count) {
				index = 0;
			}

			final TextView child = (TextView) group.getChildAt(index);
			if (child.getBackground() instanceof TransitionDrawable) {
				final TransitionDrawable transition = (TransitionDrawable) child.getBackground();
				handler.postDelayed(new TransitionForwardRunnable(this, transition, child, group, count, index), 150);
			}
		}
	}

	private void startLoadingAnimation() {
		if (!loaded) {
			final LinearLayout group = (LinearLayout) findViewById(R.id.loading_group);
			final int count = group.getChildCount();
			// An empty group is skipped, since getChildAt(0) would return null.
			if (count > 0) {
				animateChild(group, count, 0);
			}
		}
	}

	protected void startTask() {
		task = createTask();
		task.execute(null, null);
	}

	protected abstract AsyncTask createTask();

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		if (task != null) {
			task.cancel(true);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loading_layout);
		handler = new Handler();
		startLoadingAnimation();

		final RetainedState retainedState = (RetainedState) getLastNonConfigurationInstance();
		if (retainedState != null) {
			task = retainedState.task;
		} else {
			startTask();
		}
		// Cleared for the new instance, so its own later destroy cancels the task unless another
		// configuration change is retained.
		retaining = false;

		// make sure hardware volume controls manipulate music volume
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (!retaining) {
			task.cancel(true);
		}
	}

	@Override
	public Object onRetainNonConfigurationInstance() {
		// Set here because Android calls this method before onDestroy during a configuration
		// change, and onDestroy reads the flag.
		retaining = true;
		final RetainedState state = new RetainedState(this);
		state.task = task;
		return state;
	}
}

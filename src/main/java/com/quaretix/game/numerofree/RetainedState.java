/*
 * Carries a LoadingActivity's running AsyncTask across a configuration change to the next
 * instance.
 */
package com.quaretix.game.numerofree;

import android.os.AsyncTask;

public class RetainedState {
	public AsyncTask task;

	final LoadingActivity owner;

	public RetainedState(LoadingActivity owner) {
		this.owner = owner;
	}

}

/*
 * Runs after the success sound ends. It releases the player, then starts WordsActivity and
 * finishes the loading activity, so the board screen opens only after playback.
 */
package com.quaretix.game.numerofree;

import android.content.Intent;
import android.media.MediaPlayer;

import com.quaretix.game.numerofree.gamemodes.WordsActivity;

class WordsLoadingCompletionListener implements MediaPlayer.OnCompletionListener {
	final WordsLoadingTask task;

	WordsLoadingCompletionListener(WordsLoadingTask task) {
		this.task = task;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		mp.release();

		final Intent intent = new Intent(task.activity, WordsActivity.class);
		task.activity.startActivity(intent);
		task.activity.finish();
	}
}

/*
 * Loading screen for the words mode; the base activity runs the WordsLoadingTask it creates.
 */
package com.quaretix.game.numerofree;

import android.os.AsyncTask;

public class WordsLoadingActivity extends LoadingActivity {

	protected static boolean firstRun = true;
	
	@Override
	protected AsyncTask createTask() {
		return new WordsLoadingTask(this);
	}	
	
}

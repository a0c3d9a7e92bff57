/*
 * Builds and opens a plain-text share chooser for a finished game. The result's target activity
 * class picks the localized mode name, and the text embeds that name together with the score.
 */
package com.quaretix.game.numerofree;

import android.view.View;

import com.quaretix.game.numerofree.gamemodes.ChainsActivity;
import com.quaretix.game.numerofree.gamemodes.InferEquationActivity;
import com.quaretix.game.numerofree.gamemodes.MemoryActivity;
import com.quaretix.game.numerofree.gamemodes.OperatorsActivity;
import com.quaretix.game.numerofree.gamemodes.SumsActivity;
import com.quaretix.numberment.base.ScreenData;

class ShareScoreClickListener implements View.OnClickListener {
	
	final ResultsActivity activity;
	
	private final ScreenData result;
	private final boolean highScore;

	ShareScoreClickListener(ResultsActivity activity, ScreenData result, boolean highScore) {
		this.activity = activity;
		this.result = result;
		this.highScore = highScore;
	}

	@Override
	public void onClick(View view) {
		final String subject = activity.getString(R.string.share_subject);
		// A default text of "" is always overwritten by one of the two branches below.
		String text = "";
		
		String modeStr = "";
		// Each mode is identified by its activity class, and the words mode by
		// WordsLoadingActivity rather than WordsActivity. A class that is not listed leaves
		// modeStr empty, so the message names no mode.
		if(result.targetClass == MemoryActivity.class) {
			modeStr = activity.getString(R.string.memory);
		} else if(result.targetClass == SumsActivity.class) {
			modeStr = activity.getString(R.string.sum);
		} else if(result.targetClass == OperatorsActivity.class) {
			modeStr = activity.getString(R.string.numbers);
		} else if(result.targetClass == WordsLoadingActivity.class) {
			modeStr = activity.getString(R.string.words);
		} else if(result.targetClass == InferEquationActivity.class) {
			modeStr = activity.getString(R.string.infer);
		} else if(result.targetClass == ChainsActivity.class) {
			modeStr = activity.getString(R.string.chain);
		}
		
		// The high-score flag only picks the wording. Both messages embed result.score as the
		// points figure.
		if(highScore) {
			text = "I've beaten my high score playing " + modeStr + " on FIND"
					+ ", it's now " + result.score + " points! Can you beat that? ( https://play.google.com/store/apps/details?id=com.example.game.numero )";
		} else {
			text = "I've got " + result.score + " points playing " + modeStr + " on FIND"
					+ ". Can you beat that? ( https://play.google.com/store/apps/details?id=com.example.game.numero )";
		}
		
		// ShareCompat builds an ACTION_SEND intent with a subject, body and MIME type and wraps it
		// in a chooser titled "Share via", so the user picks the app that sends it.
		android.support.v4.app.ShareCompat.IntentBuilder.from(activity).setSubject(subject).setText(text).setType("text/plain").setChooserTitle("Share via").startChooser();

		com.google.a.a.a.a.a_2.a().a("Social Chooser", "Share", "High score", 1);		
	}
}

/*
 * Starts ChainsActivity at easy difficulty on the first tap while the activity's navigating flag
 * is clear. It sets the flag so that further taps do nothing while it stays set.
 */
package com.quaretix.game.numerofree;

import android.content.Intent;
import android.view.View;

import com.quaretix.game.numerofree.gamemodes.ChainsActivity;
import com.quaretix.game.numerofree.gamemodes.Difficulty;

class ChainsEasyClickListener implements View.OnClickListener {
	final ChainsDifficultySelect activity;

	ChainsEasyClickListener(ChainsDifficultySelect activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.navigating) {
			activity.navigating = true;

			//start the game
			final Intent intent = new Intent(activity, ChainsActivity.class);
			// Only the enum ordinal travels in the extra, so the receiver's decoding depends on
			// the declaration order of Difficulty.
			intent.putExtra("difficulty", Difficulty.EASY.ordinal());
			activity.startActivity(intent);

			com.google.a.a.a.a.a_2.a().a("Chain", "Difficulty", Difficulty.EASY.name(), 1);

		}
	}
}

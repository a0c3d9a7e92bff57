/*
 * Starts the memory game on the easy board size, passing the BoardSize ordinal as the "difficulty"
 * extra. The activity's navigating flag turns repeated taps into no-ops.
 */
package com.quaretix.game.numerofree;

import android.content.Intent;
import android.view.View;

import com.quaretix.game.numerofree.gamemodes.BoardSize;
import com.quaretix.game.numerofree.gamemodes.MemoryActivity;

class MemoryEasyClickListener implements View.OnClickListener {

	final MemoryDifficultySelectionActivity activity;
	
	MemoryEasyClickListener(MemoryDifficultySelectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The flag is set before the new activity starts, so a second tap arriving before the
		// screen changes starts nothing and makes no further calls.
		if(!activity.navigating) {
			activity.navigating = true;
			final Intent intent = new Intent(activity, MemoryActivity.class);
			intent.putExtra("difficulty", BoardSize.EASY.ordinal());
			activity.startActivity(intent);
			com.google.a.a.a.a.a_2.a().a("Memory", "Difficulty", BoardSize.EASY.name(), 1);
		}
	}
	
}

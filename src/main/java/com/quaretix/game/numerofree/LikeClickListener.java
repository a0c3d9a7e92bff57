/*
 * Handles the positive button of the like prompt over the game mode list. It records the like in
 * the given preferences with a synchronous commit, then asks the activity to open a web page
 * through a view intent.
 */
package com.quaretix.game.numerofree;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

class LikeClickListener implements DialogInterface.OnClickListener {
	final GameModeListActivity activity;
	private final SharedPreferences prefs;

	LikeClickListener(GameModeListActivity activity, SharedPreferences prefs) {
		this.activity = activity;
		this.prefs = prefs;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Stored first, so the prompt never comes back once the user chose to like.
		prefs.edit().putBoolean("HAS_LIKED", true).commit();
		// The page is started through the list activity, so a browser or app that handles the URL
		// takes over from it.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/")));
	}
}

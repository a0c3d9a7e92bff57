/*
 * Closes the AlertDialog captured at construction whenever any of its buttons is clicked, whatever
 * button index arrives in which.
 */
package com.quaretix.game.numerofree;

import android.app.AlertDialog;
import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	final GameModeListActivity activity;
	private final AlertDialog d;

	DismissDialogListener(GameModeListActivity activity, AlertDialog d) {
		this.activity = activity;
		this.d = d;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		d.dismiss();
	}
}

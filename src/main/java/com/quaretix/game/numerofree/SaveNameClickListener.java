/*
 * Saves the typed name as the "PlayerId" string in the statistics store and closes the dialog. An
 * empty entry instead shows an error on the field and leaves the dialog open.
 */
package com.quaretix.game.numerofree;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

class SaveNameClickListener implements View.OnClickListener {

	final NameDialogShowListener parent;
	
	private final EditText nameInput;
	private final AlertDialog dialog;

	SaveNameClickListener(final NameDialogShowListener parent, final EditText nameInput, final AlertDialog dialog) {
		this.parent = parent;
		this.nameInput = nameInput;
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View v) {
		final String playerId = nameInput.getText().toString();
		if(playerId.length() > 0) {
			MainApplication.getStatistics().saveString("PlayerId", playerId);
			dialog.dismiss();				
		} else {
			nameInput.setError("Please provide a valid username");
		}
	}
}

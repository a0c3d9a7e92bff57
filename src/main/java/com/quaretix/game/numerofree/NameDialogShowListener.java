/*
 * Runs when the name dialog appears and wires its positive button to a SaveNameClickListener,
 * which checks the entered name before it closes the dialog.
 */
package com.quaretix.game.numerofree;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;

class NameDialogShowListener implements DialogInterface.OnShowListener {

	final MainMenuAcitivty activity;
	
	private final AlertDialog dialog;
	private final EditText nameField;
	
	NameDialogShowListener(final MainMenuAcitivty activity, final AlertDialog dialog, final EditText nameField) {
		super();
		this.activity = activity;
		this.dialog = dialog;
		this.nameField = nameField;
	}

	@Override
	public void onShow(final DialogInterface dialogInterface) {
		// Dialog buttons exist only after the dialog is shown, and replacing the button's click
		// listener keeps the dialog open until the save listener dismisses it.
		final Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
		positiveButton.setOnClickListener(new SaveNameClickListener(this, nameField, dialog));
	}
			
}

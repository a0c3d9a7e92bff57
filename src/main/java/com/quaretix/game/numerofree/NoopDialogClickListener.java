/*
 * Dialog button listener whose onClick deliberately does nothing; pressing that button still
 * closes the dialog.
 */
package com.quaretix.game.numerofree;

import android.content.DialogInterface;

class NoopDialogClickListener implements DialogInterface.OnClickListener {

	final MainMenuAcitivty activity;
	
	NoopDialogClickListener(MainMenuAcitivty activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Do nothing
	} 
			
}

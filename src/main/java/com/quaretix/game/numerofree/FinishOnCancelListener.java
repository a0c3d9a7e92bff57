/*
 * Finishes the main menu activity when the dialog it is attached to is cancelled, for example by
 * the back key.
 */
package com.quaretix.game.numerofree;

import android.content.DialogInterface;

class FinishOnCancelListener implements DialogInterface.OnCancelListener {

	final MainMenuAcitivty activity;
	
	FinishOnCancelListener(MainMenuAcitivty activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		activity.finish();
	} 
			
}

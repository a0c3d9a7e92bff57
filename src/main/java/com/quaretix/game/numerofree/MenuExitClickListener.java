/*
 * Ends the main menu on a click. It sets the menu's navigating flag, releases every sound the
 * SoundManager singleton holds, then finishes the activity.
 */
package com.quaretix.game.numerofree;

import android.view.View;

import com.quaretix.numberment.engine.SoundManager;

/**
 * Click listener that closes the main menu
 */
class MenuExitClickListener implements android.view.View.OnClickListener {
	
	/**
	 * The flag is kept on this menu instance, so once set it stays set until something on the
	 * activity clears it.
	 */
	final MainMenuAcitivty activity;
	
	/**
	 * Initializes a new instance of the MenuExitClickListener.
	 * @param activity The menu activity to close
	 */
    MenuExitClickListener(MainMenuAcitivty activity) { 
    	this.activity = activity;
    }

    /**
     * Performs the actual action on click
     */
    @Override
    public void onClick(View v) {        
    	// Repeated taps while the menu is closing return here, so the sounds are released and
    	// finish() is called only once.
    	if (activity.navigating) return;
        
        activity.navigating = true;
        
        SoundManager.getInstance().releaseAll();
        
        activity.finish();
    }
}

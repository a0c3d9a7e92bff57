package com.quaretix.numberment.game.board;

import android.view.View;
import android.widget.ImageButton;

import com.quaretix.numberment.DrawableRes;
import com.quaretix.numberment.NumberApplication;

/**
 * Flips the global sound setting on each click and shows the icon for the new value.
 * BaseGameActivity checks the setting before every sound, so the change applies to the next one.
 */
final class SoundToggleListener implements View.OnClickListener {
	final BaseGameActivity activity;
	private final ImageButton soundButton;
	
	SoundToggleListener(BaseGameActivity activity, ImageButton button) {
		this.activity = activity;
		soundButton = button;
	}

	public void onClick(final View v) {
		final boolean oldSetting = NumberApplication.isSoundEnabled();
		if (oldSetting) {
			soundButton.setImageResource(DrawableRes.ic_sound_off);
		}
		else
		{
			soundButton.setImageResource(DrawableRes.ic_sound_on);
		}
		NumberApplication.setSoundEnabled(!oldSetting);
		// The last argument is -1 when sound becomes enabled and 1 when it is disabled.
		com.google.a.a.a.a.a_2.a().a("Preference", "Changed", "Sound", !oldSetting ? -1 : 1);
	}
}

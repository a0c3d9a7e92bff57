/*
 * Shares one achievement as plain text. The message embeds the achievement's title string in a
 * fixed sentence with a store link, and the system chooser lets the user pick the target app.
 */
package com.quaretix.game.numerofree;

import android.support.v4.app.ShareCompat;
import android.view.View;

import com.quaretix.numberment.rules.Rule;

class ShareClickListener implements View.OnClickListener {
	final AchievementsAdapter parent;
	private final Rule achievement;

	ShareClickListener(AchievementsAdapter parent, Rule achievement) {
		this.parent = parent;
		this.achievement = achievement;
	}

	@Override
	public void onClick(View v) {
		final String subject = parent.activity.getString(R.string.share_subject);
		// The title comes from the rule's string resource, resolved through the adapter's context,
		// while the subject comes from the activity's resources.
		final String intro = parent.getContext().getString(achievement.getTitleRes());
		final String body = "I've unlocked feat '" + intro + "' on FIND! ( https://play.google.com/store/apps/details?id=com.quaretix.game.numero )";

		//open the Android Chooser to ask how to share
		final ShareCompat.IntentBuilder builder = ShareCompat.IntentBuilder.from(parent.activity);
		builder.setSubject(subject).setText(body).setType("text/plain").setChooserTitle("Share via").startChooser();

		com.google.a.a.a.a.a_2.a().a("Social Chooser", "Share", "Perk", 1);
	}
}

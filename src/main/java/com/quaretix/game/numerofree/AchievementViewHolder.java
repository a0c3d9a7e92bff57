/*
 * Bundles the score, title, modes and summary text views and a share button with the
 * AchievementsAdapter passed at construction.
 */
package com.quaretix.game.numerofree;

import android.widget.ImageButton;
import android.widget.TextView;

class AchievementViewHolder {

	TextView scoreView;

	TextView titleView;

	TextView modesView;

	TextView summaryView;

	ImageButton shareButton;

	final AchievementsAdapter parent;

	AchievementViewHolder(AchievementsAdapter parent) {
		this.parent = parent;
	}
}

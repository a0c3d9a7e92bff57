/*
 * Orders Rule objects by ascending point value for sorting; compare delegates entirely to
 * compareByScore, so changing that method changes every sort that uses this comparator.
 */
package com.quaretix.game.numerofree;

import com.quaretix.numberment.rules.Rule;

import java.util.Comparator;

class AchievementComparator implements Comparator<Rule> {
	final AchievementsListActivity activity;

	AchievementComparator(AchievementsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public int compare(Rule lhs, Rule rhs) {
		return compareByScore(lhs, rhs);
	}

	public int compareByScore(Rule lhs, Rule rhs) {
		// Ascending by points; for example, 5 sorts before 12.
		return lhs.getPoints() - rhs.getPoints();
	}
}

/*
 * Orders Expressions by descending score; for scores 3 and 7, compare returns 4, so 7 sorts first.
 */
package com.quaretix.game.numerofree;

import com.quaretix.numberment.Expression;

import java.util.Comparator;

class ScoreComparator implements Comparator {

	final ResultsActivity activity;
	
	ScoreComparator(ResultsActivity activity) {
		this.activity = activity;
	}
	
	public int compareByScore(Expression o1, Expression o2) {
		return o2.score - o1.score;
	}

	@Override
	public int compare(Object o1, Object o2) {
		return compareByScore((Expression)o1, (Expression)o2);
	}
			
}

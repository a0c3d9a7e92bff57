/*
 * Orders Expressions by descending score, so the entry with the higher score comes first.
 */
package com.quaretix.game.numerofree;

import com.quaretix.numberment.Expression;

import java.util.Comparator;

class FrequencyComparator implements Comparator {

	final ResultsActivity activity;
	
	FrequencyComparator(ResultsActivity activity) {
		this.activity = activity;
	}
	
	public int compareByFrequency(Expression o1, Expression o2) {
		// For scores 5 and 9 this returns 4, which places the 9 first.
		return o2.score - o1.score;
	}

	@Override
	public int compare(Object o1, Object o2) {
		return compareByFrequency((Expression)o1, (Expression)o2);
	}
			
}

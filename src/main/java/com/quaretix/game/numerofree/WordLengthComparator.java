/*
 * Orders Expressions by descending text length; "seven" before "two", since 3 − 5 is negative.
 */
package com.quaretix.game.numerofree;

import com.quaretix.numberment.Expression;

import java.util.Comparator;

class WordLengthComparator implements Comparator {

	final ResultsActivity activity;
	
	WordLengthComparator(ResultsActivity activity) {
		this.activity = activity;
	}
	
	public int compareByLength(Expression o1, Expression o2) {
		return o2.text.length() - o1.text.length();
	}

	@Override
	public int compare(Object o1, Object o2) {
		return compareByLength((Expression)o1, (Expression)o2);
	}
	
}

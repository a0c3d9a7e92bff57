/*
 * Unlocks a numbers-mode achievement when max_digits_used in the evaluation parameters reaches a
 * threshold fixed at construction.
 */
package com.quaretix.game.numerofree.achievements;

import com.quaretix.game.numerofree.R;
import com.quaretix.numberment.rules.Rule;

import java.util.Dictionary;

public class MaxDigitsAchievement extends Rule
{
	private int threshold;
	
	public MaxDigitsAchievement(int id, int threshold, int reward, int titleRes, int summaryRes)
	{
		super(id, reward, titleRes, summaryRes, 1);
		this.threshold = threshold;
		this.modes.add(R.string.numbers);
	}

	@Override
	protected boolean evaluate(Dictionary params)
	{
		Object digits = params.get("max_digits_used");
		// A missing key fails the rule. The comparison is inclusive, so threshold 6 passes with 6
		// digits.
		if (digits != null)
			return (Integer)digits >= this.threshold;
		
		return false;
	}
}

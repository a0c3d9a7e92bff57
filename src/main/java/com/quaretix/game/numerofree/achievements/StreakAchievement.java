/*
 * Unlocks a words or infer achievement when the streak in the evaluation parameters reaches a
 * threshold fixed at construction.
 */
package com.quaretix.game.numerofree.achievements;

import com.quaretix.game.numerofree.R;
import com.quaretix.numberment.rules.Rule;

import java.util.Dictionary;

public class StreakAchievement extends Rule
{
	protected int threshold;
	
	public StreakAchievement(int id, int threshold, int reward, int titleRes, int summaryRes)
	{
		super(id, reward, titleRes, summaryRes, 1);
		this.threshold = threshold;
		this.modes.add(R.string.words);
		this.modes.add(R.string.infer);
	}

	@Override
	protected boolean evaluate(Dictionary params)
	{
		Object length = params.get("streak");
		// A missing streak key fails the rule. The comparison is inclusive, so threshold 10 passes
		// with a streak of 10.
		if (length != null)
			return (Integer)length >= this.threshold;
		
		return false;
	}
}

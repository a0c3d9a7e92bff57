/*
 * Unlocks a words-mode achievement when the combos achieved, as a percentage of the maximum
 * possible, reach the percentage given at construction.
 */
package com.quaretix.game.numerofree.achievements;

import com.quaretix.game.numerofree.R;
import com.quaretix.numberment.rules.Rule;

import java.util.Dictionary;

public class ComboAccuracyAchievement extends Rule
{
	private float percentage;
	
	public ComboAccuracyAchievement(int id, float percentage, int reward, int titleRes, int summaryRes)
	{
		super(id, reward, titleRes, summaryRes, 1);
		this.percentage = percentage;
		this.modes.add(R.string.words);
	}

	@Override
	protected boolean evaluate(Dictionary params)
	{
		Object maxCombos = params.get("max_combos");
		// Requiring max_combos above zero avoids dividing by zero below, so a missing or zero
		// maximum fails the rule.
		if (maxCombos != null && (Integer)maxCombos > 0)
		{
			Object combos = params.get("combos");
			if (combos != null)
			{
				// Converting to float keeps the fraction: 9 combos of 12 gives 75.0, which passes
				// a 75 setting.
				float percentage = ((float)(Integer)combos / (Integer)maxCombos) * 100;
				
				return percentage >= this.percentage;
			}
		}
		
		return false;
	}
}

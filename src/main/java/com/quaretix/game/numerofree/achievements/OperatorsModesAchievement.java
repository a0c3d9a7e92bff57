/*
 * Unlocks once the stored statistics show operators games in both the square and the diamond
 * variant. evaluate ignores its parameters and reads the comma-separated ModesPlayed statistic.
 */
package com.quaretix.game.numerofree.achievements;

import com.quaretix.game.numerofree.R;
import com.quaretix.game.numerofree.gamemodes.OperatorsActivity;
import com.quaretix.numberment.NumberApplication;
import com.quaretix.numberment.rules.Rule;

import java.util.Dictionary;

public class OperatorsModesAchievement extends Rule
{
	public OperatorsModesAchievement(int id, int reward, int titleRes, int summaryRes)
	{
		super(id, reward, titleRes, summaryRes, 2);
		this.modes.add(R.string.numbers);
	}

	@Override
	protected boolean evaluate(Dictionary params)
	{
		boolean squareWon = false, diamondWon = false;
		
		String modes = NumberApplication.getStatistics().getString("ModesPlayed");
		
		// Entries are matched case-insensitively against the operators class name plus "_square"
		// or "_diamond". Other entries are ignored, so the rule fails until both variants have
		// been listed.
		for (String mode : modes.split(","))
		{
			if (mode.equalsIgnoreCase(OperatorsActivity.class.getSimpleName() + "_square"))
				squareWon = true;
			else if (mode.equalsIgnoreCase(OperatorsActivity.class.getSimpleName() + "_diamond"))
				diamondWon = true;
		}
		
		return squareWon && diamondWon;
	}
}

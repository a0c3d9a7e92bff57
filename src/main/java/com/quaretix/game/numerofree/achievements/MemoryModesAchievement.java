/*
 * Unlocks once the stored statistics show memory games on the easy, medium and hard difficulties.
 * evaluate ignores its parameters and reads the comma-separated ModesPlayed statistic instead.
 */
package com.quaretix.game.numerofree.achievements;

import com.quaretix.game.numerofree.R;
import com.quaretix.game.numerofree.gamemodes.MemoryActivity;
import com.quaretix.numberment.NumberApplication;
import com.quaretix.numberment.rules.Rule;

import java.util.Dictionary;

public class MemoryModesAchievement extends Rule
{
	public MemoryModesAchievement(int id, int reward, int titleRes, int summaryRes)
	{
		super(id, reward, titleRes, summaryRes, 2);
		this.modes.add(R.string.memory);
	}

	@Override
	protected boolean evaluate(Dictionary params)
	{
		boolean easyWon = false, mediumWon = false, hardWon = false;
		
		String modes = NumberApplication.getStatistics().getString("ModesPlayed");
		
		// Each entry is compared case-insensitively with the memory activity class name plus a
		// difficulty suffix. For example, "MemoryActivity_medium,MemoryActivity_hard" sets two
		// flags, and the rule fails until an easy entry is added.
		for (String mode : modes.split(","))
		{
			if (mode.equalsIgnoreCase(MemoryActivity.class.getSimpleName() + "_easy"))
				easyWon = true;
			else if (mode.equalsIgnoreCase(MemoryActivity.class.getSimpleName() + "_medium"))
				mediumWon = true;
			else if (mode.equalsIgnoreCase(MemoryActivity.class.getSimpleName() + "_hard"))
				hardWon = true;
		}
		
		return easyWon && mediumWon && hardWon;
	}
}

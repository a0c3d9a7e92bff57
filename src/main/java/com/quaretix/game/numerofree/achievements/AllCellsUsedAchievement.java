package com.quaretix.game.numerofree.achievements;

import com.quaretix.game.numerofree.R;
import com.quaretix.numberment.rules.Rule;

import java.util.Dictionary;

/**
 * Class which holds the "all cells and numbers used" rule
 */
public class AllCellsUsedAchievement extends Rule
{
	/**
	 * Initializes a new instance of the AllCellsUsedAchievement
	 * @param id The id of the achievement
	 * @param reward The reward passed to the base rule
	 * @param hours The hours passed to the base rule
	 * @param minutes The minutes passed to the base rule
	 */
	public AllCellsUsedAchievement(int id, int reward, int hours, int minutes)
	{
		super(id, reward, hours, minutes, 1);
		this.dependencies.add(R.string.words);
		this.dependencies.add(R.string.numbers);
		this.dependencies.add(R.string.infer);
		this.dependencies.add(R.string.memory);
		this.dependencies.add(R.string.sum);
		this.dependencies.add(R.string.chain);
	}

	/**
	 * Evaluates the rule
	 */
	@Override
	protected boolean evaluate(Dictionary params)
	{
		// There is no threshold here. A missing key means false; otherwise the stored value is the
		// result itself. It must be a Boolean, or the cast throws ClassCastException.
		Object allCellsUsed = params.get("used_all_cells");
		if (allCellsUsed != null)
		{
			return (Boolean)allCellsUsed;
		}
		
		return false;
	}

}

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
	 * @param titleRes The string resource id of the feat title
	 * @param summaryRes The string resource id of the feat summary
	 */
	public AllCellsUsedAchievement(int id, int reward, int titleRes, int summaryRes)
	{
		super(id, reward, titleRes, summaryRes, 1);
		this.modes.add(R.string.words);
		this.modes.add(R.string.numbers);
		this.modes.add(R.string.infer);
		this.modes.add(R.string.memory);
		this.modes.add(R.string.sum);
		this.modes.add(R.string.chain);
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

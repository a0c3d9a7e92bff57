package com.quaretix.game.numerofree.achievements;

import com.quaretix.game.numerofree.R;
import com.quaretix.numberment.rules.Rule;

import java.util.Dictionary;

/**
 * Class which contains a rule for longest word achievement
 */
public class LongestWordAchievement extends Rule
{
	/**
	 * Initializes a new instance of the LongestWordAchievement class
	 * @param id The id of the achievement
	 * @param reward The reward passed to the base rule
	 * @param titleRes The string resource id of the feat title
	 * @param summaryRes The string resource id of the feat summary
	 */
	public LongestWordAchievement(int id, int reward, int titleRes, int summaryRes)
	{
		super(id, reward, titleRes, summaryRes, 1);
		this.modes.add(R.string.words);
	}

	/**
	 * Evaluates the longest word achievement
	 */
	@Override
	protected boolean evaluate(Dictionary params)
	{
		// the length of the longest possible word must be known and positive
		Object longestWordObj = params.get("longest_word");
		if (longestWordObj != null)
		{
			int longestWord = (Integer)longestWordObj;
			// A longest length of 0 never passes, even when longest_word_found is also 0. Equality
			// is required rather than >=, so 7 found of 7 passes and 6 of 7 fails.
			if (longestWord > 0)
			{
				Object longestWordFound = params.get("longest_word_found");
				if (longestWordFound != null)
				{
					// check if the length of the biggest found word is as long as possible
					return longestWord == (Integer)longestWordFound;
				}
			}
		}	
		
		return false;
	}
}

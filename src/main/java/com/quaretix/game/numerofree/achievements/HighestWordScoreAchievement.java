/*
 * Unlocks a words-mode achievement when word_score exactly equals highest_scoring_word in the
 * evaluation parameters.
 */
package com.quaretix.game.numerofree.achievements;

import com.quaretix.game.numerofree.R;
import com.quaretix.numberment.rules.Rule;

import java.util.Dictionary;

public class HighestWordScoreAchievement extends Rule
{
	public HighestWordScoreAchievement(int id, int reward, int titleRes, int summaryRes)
	{
		super(id, reward, titleRes, summaryRes, 1);
		this.modes.add(R.string.words);
	}

	@Override
	protected boolean evaluate(Dictionary params)
	{
		int wordScore = 0;
		
		Object scoreObj = params.get("word_score");
		// Both keys must be present: if either is missing the rule fails, and a score below the
		// highest never passes.
		if (scoreObj != null)
			wordScore = (Integer)scoreObj;
		else
			return false;
		
		Object highScoreObj = params.get("highest_scoring_word");
		if (highScoreObj != null)
			return wordScore == (Integer)highScoreObj;
		
		return false;
	}
}

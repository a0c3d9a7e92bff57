/*
 * Unlocks when the score in the evaluation parameters reaches a threshold fixed at construction.
 * The constructor lists all six modes, so the same check serves every game mode.
 */
package com.quaretix.game.numerofree.achievements;

import com.quaretix.game.numerofree.R;
import com.quaretix.numberment.rules.Rule;

import java.util.Dictionary;

public class ScoreAchievement extends Rule
{
	private int threshold;
	
	public ScoreAchievement(int id, int threshold, int reward, int titleRes, int summaryRes)
	{
		super(id, reward, titleRes, summaryRes, 1);
		this.threshold = threshold;
		this.modes.add(R.string.words);
		this.modes.add(R.string.numbers);
		this.modes.add(R.string.infer);
		this.modes.add(R.string.memory);
		this.modes.add(R.string.sum);
		this.modes.add(R.string.chain);
	}
	
	@Override
	protected boolean evaluate(Dictionary params)
	{
		Object score = params.get("score");
		// A missing score key fails the rule. The comparison is inclusive, so threshold 500 passes
		// with a score of 500.
		if (score != null)
			return (Integer)score >= this.threshold;
		
		return false;
	}
}

package com.quaretix.game.numerofree.achievements;

import com.quaretix.game.numerofree.R;
import com.quaretix.numberment.rules.Rule;

import java.util.Dictionary;

public class ScoreAchievement extends Rule
{
	private int threshold;
	
	public ScoreAchievement(int id, int threshold, int reward, int hours, int minutes)
	{
		super(id, reward, hours, minutes, 1);
		this.threshold = threshold;
		this.dependencies.add(R.string.words);
		this.dependencies.add(R.string.numbers);
		this.dependencies.add(R.string.infer);
		this.dependencies.add(R.string.memory);
		this.dependencies.add(R.string.sum);
		this.dependencies.add(R.string.chain);
	}
	
	@Override
	protected boolean evaluate(Dictionary params)
	{
		// Compares the score passed in params, unlike TotalScoreAchievement, which reads stored
		// statistics. A missing key means false, and 500 meets a threshold of 500.
		Object score = params.get("score");
		if (score != null)
			return (Integer)score >= this.threshold;
		
		return false;
	}
}

/*
 * Unlocks a chain-mode achievement when the chain length in the evaluation parameters reaches a
 * threshold fixed at construction.
 */
package com.quaretix.game.numerofree.achievements;

import com.quaretix.game.numerofree.R;
import com.quaretix.numberment.rules.Rule;

import java.util.Dictionary;

public class ChainLengthAchievement extends Rule
{
	protected int threshold;
	
	public ChainLengthAchievement(int id, int threshold, int reward, int titleRes, int summaryRes)
	{
		super(id, reward, titleRes, summaryRes, 1);
		this.threshold = threshold;
		this.modes.add(R.string.chain);
	}
	
	@Override
	protected boolean evaluate(Dictionary params)
	{
		Object length = params.get("chain_length");
		// A missing chain_length key fails the rule. The comparison is inclusive, so threshold 5
		// passes with a length of 5.
		if (length != null)
			return (Integer)length >= this.threshold;
		
		return false;
	}
}

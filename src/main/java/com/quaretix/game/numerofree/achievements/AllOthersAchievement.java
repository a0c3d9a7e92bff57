/*
 * Unlocks only when every other achievement in the application's shared rule set is inactive. The
 * constructor lists all six modes, and evaluate walks the rule set from MainApplication, skipping
 * itself by id.
 */
package com.quaretix.game.numerofree.achievements;

import com.quaretix.game.numerofree.MainApplication;
import com.quaretix.game.numerofree.R;
import com.quaretix.numberment.rules.Rule;
import com.quaretix.numberment.rules.RuleSet;

import java.util.Dictionary;

public class AllOthersAchievement extends Rule
{
	public AllOthersAchievement(int id, int reward, int titleRes, int summaryRes)
	{
		super(id, reward, titleRes, summaryRes, 3);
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
		boolean result = true;		
		RuleSet rules = MainApplication.getRuleSet();
		
		// The loop stops at the first other rule that is still active, because the result can then
		// only stay false. Null entries are skipped, and an empty rule set leaves the result true.
		for (int i = 0, len = rules.getRuleCount(); i < len && result; i++)
		{
			Rule r = rules.getRule(i);
			if (r != null && r.getId() != this.getId())
				result = result & !r.isActive();
		}
		
		return result;
	}
}

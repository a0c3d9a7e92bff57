/*
 * Unlocks once the TotalScore statistics stored for every game mode, added together, reach a
 * threshold. The constructor lists all six modes. evaluate ignores its parameters and reads each
 * mode's TotalScore from MainApplication's statistics, first adding the difficulty or board
 * variants of each mode, then comparing the combined sum.
 */
package com.quaretix.game.numerofree.achievements;

import com.quaretix.game.numerofree.MainApplication;
import com.quaretix.game.numerofree.R;
import com.quaretix.game.numerofree.gamemodes.ChainsActivity;
import com.quaretix.game.numerofree.gamemodes.InferEquationActivity;
import com.quaretix.game.numerofree.gamemodes.MemoryActivity;
import com.quaretix.game.numerofree.gamemodes.OperatorsActivity;
import com.quaretix.game.numerofree.gamemodes.SumsActivity;
import com.quaretix.game.numerofree.gamemodes.WordsActivity;
import com.quaretix.numberment.rules.Rule;
import com.quaretix.numberment.stats.Statistics;

import java.util.Dictionary;

public class TotalScoreAchievement extends Rule
{
	/**
	 * The minimum combined TotalScore, compared inclusively in evaluate.
	 */
	protected int threshold;
	
	public TotalScoreAchievement(int id, int threshold, int reward, int titleRes, int summaryRes)
	{
		super(id, reward, titleRes, summaryRes, 2);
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
		// Reading the statistics directly means the result depends on what has already been
		// stored, not on the values passed for the current evaluation.
		Statistics stats = MainApplication.getStatistics();
		
		// Infer and words are read under the bare class name. Chains, memory and sums add their
		// _easy, _medium and _hard keys, and operators adds _square and _diamond. These keys must
		// match the names the statistics are stored under.
		int chains = 
			stats.getModeStat(ChainsActivity.class.getSimpleName()+"_easy", "TotalScore") + 
			stats.getModeStat(ChainsActivity.class.getSimpleName()+"_medium", "TotalScore") +
			stats.getModeStat(ChainsActivity.class.getSimpleName()+"_hard", "TotalScore"),
			infer = stats.getModeStat(InferEquationActivity.class.getSimpleName(), "TotalScore"),
			words = stats.getModeStat(WordsActivity.class.getSimpleName(), "TotalScore"),
			memory = 
			stats.getModeStat(MemoryActivity.class.getSimpleName()+"_easy", "TotalScore") + 
			stats.getModeStat(MemoryActivity.class.getSimpleName()+"_medium", "TotalScore") +
			stats.getModeStat(MemoryActivity.class.getSimpleName()+"_hard", "TotalScore"),
			sums = 
			stats.getModeStat(SumsActivity.class.getSimpleName()+"_easy", "TotalScore") + 
			stats.getModeStat(SumsActivity.class.getSimpleName()+"_medium", "TotalScore") + 
			stats.getModeStat(SumsActivity.class.getSimpleName()+"_hard", "TotalScore"),
			operators = 
			stats.getModeStat(OperatorsActivity.class.getSimpleName()+"_square", "TotalScore") +
			stats.getModeStat(OperatorsActivity.class.getSimpleName()+"_diamond", "TotalScore");
		
		// Adds the six per-mode sums. For example, chains 300, infer 200, words 0, memory 150,
		// sums 250 and operators 100 give 1000.
		int totalScore = chains+infer+words+memory+sums+operators;
		// The comparison is inclusive, so with threshold 1000 the total of 1000 above already
		// unlocks the achievement.
		return totalScore >= this.threshold;		
	}
}

/*
 * Defines the full achievement catalogue and keeps a record of completions in the "achievements"
 * preference as a comma-separated list. initRules registers every rule, then passes any saved
 * non-empty list to deactivateListed, or creates the key empty when it is missing. onRuleCompleted
 * appends each newly reported value to that same list. modeIds picks out the total-score rules
 * whose unlocking also announces a perk, which the notifier maps to bonuses by array position.
 */
package com.quaretix.game.numerofree.achievements;

import com.quaretix.game.numerofree.R;
import com.quaretix.numberment.NumberApplication;
import com.quaretix.numberment.rules.RuleSet;

public class Achievements extends RuleSet
{
    public Achievements()
    {
        super(true);
    }

    @Override
    public void initRules()
    {
        // The leading integer is the rule's id, which modeIds below refers to for rules 32 to 35.
        // The other arguments are each achievement type's own settings, followed by the title and
        // summary string resources; the notifier shows the title.
        addRule(new ComboAccuracyAchievement(1, 10.0f, 20, R.string.feat_title_combinations_10, R.string.feat_summary_combinations_10));
        // Some rules go through the two-argument addRule with false rather than the one-argument
        // form; what the flag changes is decided in RuleSet.
        addRule(new ComboAccuracyAchievement(2, 30.0f, 30, R.string.feat_title_combinations_30, R.string.feat_summary_combinations_30), false);
        addRule(new ComboAccuracyAchievement(3, 50.0f, 40, R.string.feat_title_combinations_50, R.string.feat_summary_combinations_50), false);
        addRule(new ComboAccuracyAchievement(4, 70.0f, 50, R.string.feat_title_combinations_70, R.string.feat_summary_combinations_70), false);

        addRule(new ScoreAchievement(5, 200, 10, R.string.feat_title_score_2, R.string.feat_summary_score_2));
        addRule(new ScoreAchievement(6, 300, 20, R.string.feat_title_score_3, R.string.feat_summary_score_3));
        addRule(new ScoreAchievement(7, 500, 30, R.string.feat_title_score_4, R.string.feat_summary_score_4), false);
        addRule(new ScoreAchievement(8, 700, 40, R.string.feat_title_score_5, R.string.feat_summary_score_5), false);
        addRule(new ScoreAchievement(9, 1000, 50, R.string.feat_title_score_6, R.string.feat_summary_score_6), false);
        addRule(new ScoreAchievement(10, 1500, 60, R.string.feat_title_score_7, R.string.feat_summary_score_7), false);

        addRule(new LongestWordAchievement(11, 40, R.string.feat_title_long_exp, R.string.feat_summary_long_exp), false);

        addRule(new MaxDigitsAchievement(12, 2, 30, R.string.feat_title_big_numbers_2, R.string.feat_summary_big_numbers_2), false);
        addRule(new MaxDigitsAchievement(13, 3, 40, R.string.feat_title_big_numbers_3, R.string.feat_summary_big_numbers_3), false);

        addRule(new SumsModesAchievement(14, 10, R.string.feat_title_modes_sum, R.string.feat_summary_modes_sums), false);
        addRule(new MemoryModesAchievement(15, 10, R.string.feat_title_modes_memory, R.string.feat_summary_modes_memory), false);
        addRule(new OperatorsModesAchievement(16, 10, R.string.feat_title_modes_numbers, R.string.feat_summary_modes_numbers), false);

        addRule(new StreakAchievement(17, 5, 10, R.string.feat_title_streak_5, R.string.feat_summary_streak_5));
        addRule(new StreakAchievement(18, 10, 20, R.string.feat_title_streak_10, R.string.feat_summary_streak_10), false);
        addRule(new StreakAchievement(19, 30, 30, R.string.feat_title_streak_30, R.string.feat_summary_streak_30), false);
        addRule(new StreakAchievement(20, 50, 50, R.string.feat_title_streak_50, R.string.feat_summary_streak_50), false);

        addRule(new HighestWordScoreAchievement(21, 40, R.string.feat_title_highest_scoring_word, R.string.feat_summary_highest_scoring_word));

        addRule(new InferEquationsAchievement(22, 3, 20, R.string.feat_title_infer_combos_3, R.string.feat_summary_infer_combos_3), false);
        addRule(new InferEquationsAchievement(23, 5, 30, R.string.feat_title_infer_combos_5, R.string.feat_summary_infer_combos_5), false);
        addRule(new InferEquationsAchievement(24, 7, 40, R.string.feat_title_infer_combos_7, R.string.feat_summary_infer_combos_7), false);

        addRule(new AllCellsUsedAchievement(25, 30, R.string.feat_title_use_add_board, R.string.feat_summary_use_add_board));
        addRule(new ChainLengthAchievement(26, 5, 20, R.string.feat_title_chains_5, R.string.feat_summary_chains_5));
        addRule(new ChainLengthAchievement(27, 6, 30, R.string.feat_title_chains_6, R.string.feat_summary_chains_6), false);
        addRule(new ChainLengthAchievement(28, 7, 50, R.string.feat_title_chains_7, R.string.feat_summary_chains_7), false);

        addRule(new EquationLengthAchievement(29, 7, 20, R.string.feat_title_long_equation_7, R.string.feat_summary_long_equation_7));
        addRule(new EquationLengthAchievement(30, 11, 30, R.string.feat_title_long_equation_11, R.string.feat_summary_long_equation_11), false);
        addRule(new EquationLengthAchievement(31, 15, 50, R.string.feat_title_long_equation_15, R.string.feat_summary_long_equation_15), false);

        addRule(new TotalScoreAchievement(32, 500, 20, R.string.feat_title_total_score_1, R.string.feat_summary_total_score_1));
        addRule(new TotalScoreAchievement(33, 1000, 30, R.string.feat_title_total_score_2, R.string.feat_summary_total_score_2), false);
        addRule(new TotalScoreAchievement(34, 1500, 40, R.string.feat_title_total_score_3, R.string.feat_summary_total_score_3), false);
        addRule(new TotalScoreAchievement(35, 2000, 50, R.string.feat_title_total_score_4, R.string.feat_summary_total_score_4), false);

        // The ids skip 36, so nothing keyed by id can assume a contiguous range.
        addRule(new AllOthersAchievement(37, 100, R.string.feat_title_all_title, R.string.feat_summary_all_title), false);

        addRule(new ChainsModesAchievement(38, 10, R.string.feat_title_modes_chains, R.string.feat_summary_modes_chains), false);

        // A missing key and an empty string are handled differently. An empty string means nothing
        // has been completed yet, while a missing key is created empty here so later reads find
        // it.
        if (NumberApplication.getPrefs().contains("achievements"))
        {
            String result = NumberApplication.getPrefs().getString("achievements", "");
            // Only a non-empty list is handed on; for example, "5,17,21" passes those three values
            // to deactivateListed.
            if (result.length() > 0)
            {
                deactivateListed(result);
            }
        }
        else
        {
            // commit writes synchronously, so the key exists before any completion is recorded.
            NumberApplication.getPrefs().edit().putString("achievements", "").commit();
        }
    }

    @Override
    protected void onRuleCompleted(int index)
    {
        // Appends the reported value unless it is already listed. With "5,17" stored, 21 is saved
        // as "5,17,21", while 17 returns without writing.
        String text = String.valueOf(index);

        if (NumberApplication.getPrefs().contains("achievements"))
        {
            String existing = NumberApplication.getPrefs().getString("achievements", "");
            // Splitting an empty string yields one empty element, which never matches a number, so
            // the first completion falls through and is stored as just the number.
            String[] values = existing.split(",");
            boolean alreadyListed = false;
            for (String item : values)
            {
                if (item.equalsIgnoreCase(text))
                {
                    alreadyListed = true;
                    break;
                }
            }
            if (alreadyListed)
            {
                return;
            }
            else if (existing.length() > 0)
            {
                text = existing + "," + text;
            }
        }

        // If the key is missing entirely, the value is written on its own and starts the list.
        NumberApplication.getPrefs().edit().putString("achievements", text).commit();
    }

    /**
     * These are the ids of total-score rules 32 to 35. The notifier compares each id's position
     * here with BonusType ordinals, so reordering the array changes which perk each unlock
     * announces.
     */
    public static final int[] modeIds = {32, 34, 33, 35};
}

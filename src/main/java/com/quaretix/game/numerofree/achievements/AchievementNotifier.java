/*
 * Reacts to rule completions by playing a sound and showing a custom toast with the completed
 * rule's title and point value, looked up in the application's rule set by id. When the id also
 * appears in Achievements.modeIds, a second toast announces a perk. Its header and badge come from
 * comparing the id's position in that array with BonusType ordinals. Game activities create one
 * bound to themselves and register it as the rule set's listener, so strings, resources and sounds
 * all go through that activity.
 */
package com.quaretix.game.numerofree.achievements;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.quaretix.game.numerofree.R;
import com.quaretix.numberment.BonusType;
import com.quaretix.numberment.NumberApplication;
import com.quaretix.numberment.game.board.BaseGameActivity;
import com.quaretix.numberment.rules.Rule;
import com.quaretix.numberment.rules.RuleListener;

public class AchievementNotifier implements RuleListener
{
    /**
     * Supplies the context for toasts, strings, resources and sounds for as long as this listener
     * is registered.
     */
    protected BaseGameActivity activity;

    public AchievementNotifier(BaseGameActivity source)
    {
        activity = source;
    }

    @Override
    public void onRuleCompleted(int id)
    {
        Rule rule = NumberApplication.getRuleSet().findRule(id);

        activity.playSound(R.raw.feat);

        final String message = activity.getString(rule.getTitleRes());

        Toast toast = Toast.makeText(activity, message, Toast.LENGTH_LONG);
        // The inflated view replaces the toast's default view, so the title and score fields come
        // from toast_layout rather than from the makeText message.
        View layout = View.inflate(activity, R.layout.toast_layout, null);
        TextView text = (TextView) layout.findViewById(R.id.achievement_title);
        text.setText(message);
        text = (TextView) layout.findViewById(R.id.achievement_score);
        text.setText(String.valueOf(rule.getPoints()));
        toast.setView(layout);
        toast.getView().setBackgroundResource(R.drawable.toast_frame_holo);
        toast.show();

        com.google.a.a.a.a.a_2.a().a((Context) activity);
        com.google.a.a.a.a.a_2.a().a("Achievements", "Unlocked",
                message, id);

        // Only the first matching position is used because of the break below. The order of
        // modeIds must follow the BonusType ordinals: id 34 sits at position 1, so it gets
        // whichever perk has ordinal 1.
        for (int position = 0; position < Achievements.modeIds.length; position++)
        {
            if (Achievements.modeIds[position] == id)
            {
                //	this achievement also unlocks a perk
                toast = Toast.makeText(activity, activity.getString(rule.getTitleRes()), Toast.LENGTH_LONG);
                layout = View.inflate(activity, R.layout.toast_layout, null);
                TextView score = (TextView) layout.findViewById(R.id.achievement_score);
                text = (TextView) layout.findViewById(R.id.achievement_title);
                String header = message;
                if (position == BonusType.Points2.ordinal())
                {
                    header = activity.getString(R.string.x2_points_unlocked);
                    score.setText("x2");
                }
                else if (position == BonusType.Points3.ordinal())
                {
                    header = activity.getString(R.string.x3_points_unlocked);
                    score.setText("x3");
                }
                else if (position == BonusType.Time.ordinal())
                {
                    header = activity.getString(R.string.ten_sec_unlocked);
                    score.setText("+10\"");
                    // getTextSize returns pixels while setTextSize(float) takes scaled units, so
                    // dividing by density converts back before shrinking to 80%; at density 2 a
                    // 24px size becomes 12 and then 9.6.
                    score.setTextSize(score.getTextSize() / activity.getResources().getDisplayMetrics().density * 0.8f);
                }
                else if (position == BonusType.Time2.ordinal())
                {
                    header = activity.getString(R.string.fifteen_sec_unlocked);
                    score.setText("+15\"");
                    score.setTextSize(score.getTextSize() / activity.getResources().getDisplayMetrics().density * 0.8f);
                }
                else
                {
                    // A position matching none of the listed bonuses keeps the rule title as
                    // header with an empty badge.
                    score.setText("");
                }
                text.setText(header);
                score.setBackgroundResource(R.color.menu_button_perk_points);
                toast.setView(layout);
                toast.getView().setBackgroundResource(R.drawable.toast_frame_holo);
                // Gravity.TOP is added to the configured gravity so the perk toast is
                // anchored to the top edge.
                toast.setGravity(activity.getResources().getInteger(R.integer.perk_gravity) | Gravity.TOP, 0, 0);
                toast.show();
                break;
            }
        }
    }
}

/*
 * Starts SumsActivity at the EASY tier on the first tap while the selection screen's navigating
 * flag is clear. It then sets the flag so later taps are ignored.
 */
package com.quaretix.game.numerofree;

import android.content.Intent;
import android.view.View;

import com.quaretix.game.numerofree.gamemodes.SumsActivity;
import com.quaretix.game.numerofree.gamemodes.Tier;

class SumsEasyClickListener implements View.OnClickListener {

    final SumsDifficultySelectionActivity activity;

    SumsEasyClickListener(SumsDifficultySelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.navigating) {
            activity.navigating = true;

            Intent intent = new Intent(activity, SumsActivity.class);
            // Only the ordinal is sent, so the receiver depends on the declaration order of Tier.
            intent.putExtra("difficulty", Tier.EASY.ordinal());
            activity.startActivity(intent);

            com.google.a.a.a.a.a_2.a().a("Sums", "Difficulty", Tier.EASY.name(), 1);

        }
    }
}

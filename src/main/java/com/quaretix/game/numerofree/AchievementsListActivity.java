/*
 * Lists every rule from the shared rule set as an achievement, sorted by AchievementComparator,
 * under a header showing earned points over total points.
 */
package com.quaretix.game.numerofree;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class AchievementsListActivity extends com.google.a.a.a.a.l
{

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feats_layout);
        TextView textView = (TextView)findViewById(R.id.feets_total_score);
        String countTotal = Integer.toString(MainApplication.getRuleSet().getTotalPoints());
        String countSoFar = Integer.toString(MainApplication.getRuleSet().getEarnedPoints());
        // Built as earned then total, so 35 points earned out of 120 shows "35/120".
        textView.setText(countSoFar + "/" + countTotal);

        ListView listView = (ListView)findViewById(R.id.feats_list);
        ArrayAdapter adapter = new AchievementsAdapter(this, this, 1, MainApplication.getRuleSet().getRules() );
        // The adapter is sorted before it is attached, so the list first appears in comparator
        // order.
        adapter.sort(new AchievementComparator(this));
        listView.setAdapter(adapter);
    }

}

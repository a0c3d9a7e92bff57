/*
 * Stats screen on a support FragmentActivity whose content comes from stats_layout, with
 * StatsFragment filling a multi-column list from StatsListAdapter. The static helpers build
 * display strings from the shared statistics, and the lifecycle methods call into a_2 on create,
 * start, stop and retain.
 */
package com.quaretix.game.numerofree;

import android.os.Bundle;

import java.util.Map;

public class StatsActivity extends android.support.v4.app.FragmentActivity
{

    /**
     * Stores label, a space and the stored value under name, so label "Played:" with a stored 12
     * gives "Played: 12".
     */
    public static void putIntStat(Map stats, String mode, String name, String label)
    {
        stats.put(name, label + " " + com.quaretix.numberment.NumberApplication.getStatistics().getModeStat(mode, name));
    }

    /**
     * Same label-space-value format as putIntStat, but it reads getFloatStat instead.
     */
    public static void putFloatStat(Map stats, String mode, String name, String label)
    {
        stats.put(name, label + " " + com.quaretix.numberment.NumberApplication.getStatistics().getFloatStat(mode, name));
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance()
    {
        Object res = super.onRetainCustomNonConfigurationInstance();

        com.google.a.a.a.a.a_2.a().b();

        return res;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.stats_layout);

        com.google.a.a.a.a.a_2.a().a(this.getApplicationContext());

    }

    @Override
    protected void onStart()
    {
        super.onStart();
        com.google.a.a.a.a.a_2.a().a(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        com.google.a.a.a.a.a_2.a().b(this);
    }

    /**
     * Upper-cases the first character and lower-cases the rest, so "mEMORY" gives "Memory"; an
     * empty string throws from substring.
     */
    public static String capitalize(String text)
    {
        return text.toUpperCase().substring(0,1) + text.toLowerCase().substring(1);
    }

    public static class StatsFragment extends a.a.a.a_2
    {
        StatsListAdapter adapter;

        @Override
        public void onActivityCreated(Bundle savedInstance)
        {
                super.onActivityCreated(savedInstance);

                this.b(false);

                this.adapter = new StatsListAdapter(this.getActivity());
                this.a(this.adapter);

                // The column count comes from the list_columns integer resource, so it can differ
                // between screen configurations.
                int cols = this.getActivity().getResources().getInteger(R.integer.list_columns);
                this.b(cols);
                // Items are clickable only on a fresh creation, not when the fragment is restored
                // from saved state.
                this.adapter.setClickable(savedInstance == null);

                this.c(true);

                // 10 dp in pixels, truncated: a density of 1.5 gives 15 and 1.33 gives 13.
                int spacing = (int)(10 * this.getActivity().getResources().getDisplayMetrics().density);
                this.s().setVerticalSpacing(spacing);
                this.s().setHorizontalSpacing(spacing);
        }
    }

}

package com.quaretix.game.numerofree;

import android.os.Bundle;

public class StatsActivity$StatsFragment extends a.a.a.a_2
{
    StatsListAdapter adapter;

        @Override
        public void c(Bundle savedInstance)
        {
                super.c(savedInstance);

                this.b(false);

                this.adapter = new StatsListAdapter(this.c());
                this.a(this.adapter);

                int cols = this.c().getResources().getInteger(R.integer.list_columns);
                this.b(cols);
                // Entries are clickable only on a fresh start, not when recreated from saved
                // state.
                this.adapter.setClickable(savedInstance == null);

                this.c(true);

                // 10 dp converted to pixels, so density 1.5 gives 15 px.
                int spacing = (int)(10 * this.c().getResources().getDisplayMetrics().density);
                this.s().setVerticalSpacing(spacing);
                this.s().setHorizontalSpacing(spacing);
        }
}

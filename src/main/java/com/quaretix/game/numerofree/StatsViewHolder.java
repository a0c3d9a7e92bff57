/*
 * Caches a stats row's text views so that StatsListAdapter.getView can skip findViewById on
 * recycled rows.
 */
package com.quaretix.game.numerofree;

import android.widget.TextView;

class StatsViewHolder {

	TextView titleView, highScoreView, totalScoreView, averageView, totalFoundView, maxCorrectView, numPlayedView, paidNoticeView;

}

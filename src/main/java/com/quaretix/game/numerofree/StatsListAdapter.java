/*
 * Supplies the statistics screen's fixed list of fourteen game-mode rows, covering words, three
 * number tile shapes, and three difficulties each for sums, memory and chains, plus infer. The
 * constructor builds all rows up front into two parallel lists: rowMaps holds each caption and
 * paid flag, and detailLists holds that row's stat map. getView reads both lists at the same
 * position. Paid rows are drawn gray with a notice, and no row is selectable.
 */
package com.quaretix.game.numerofree;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.quaretix.game.numerofree.gamemodes.ChainsActivity;
import com.quaretix.game.numerofree.gamemodes.InferEquationActivity;
import com.quaretix.game.numerofree.gamemodes.MemoryActivity;
import com.quaretix.game.numerofree.gamemodes.OperatorsActivity;
import com.quaretix.game.numerofree.gamemodes.SumsActivity;
import com.quaretix.game.numerofree.gamemodes.WordsActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Extends ArrayAdapter but keeps its own rows, which is why getCount, getItemId and getView are
 * all overridden.
 */
public class StatsListAdapter extends ArrayAdapter  
{
	/**
	 * Per-row map with "name" (the caption) and "paid" ("1" or "0"), indexed by list position.
	 */
	ArrayList rowMaps;
	/**
	 * Per-row list holding a single stat map, always at index 0, kept at the same index as the row
	 * in rowMaps.
	 */
	ArrayList detailLists;
	boolean clickable = true;
	int lastPosition = -1;
	int selectionCount = 0;
	
	public StatsListAdapter(Context context)  
	{
		// No items are passed to the base adapter and the layout resource goes unused for drawing,
		// because getView inflates stats_item_layout itself.
		super(context, android.R.layout.simple_list_item_2);
		rowMaps = new ArrayList();
		detailLists = new ArrayList();

		// Each stats key is the mode activity's simple name, optionally followed by a variant
		// suffix, for example "SumsActivity_medium" for the row captioned "Normal". The boolean
		// marks the row as paid.
		this.addStatsEntry(context, rowMaps, detailLists, StatsActivity.capitalize(context.getString(R.string.words)), WordsActivity.class.getSimpleName(), false);
		this.addStatsEntry(context, rowMaps, detailLists, StatsActivity.capitalize(context.getString(R.string.numbers)) + " - Square", OperatorsActivity.class.getSimpleName() + "_square", false);

		this.addStatsEntry(context, rowMaps, detailLists, StatsActivity.capitalize(context.getString(R.string.numbers)) + " - Diamond", OperatorsActivity.class.getSimpleName() + "_diamond", true);
		this.addStatsEntry(context, rowMaps, detailLists, StatsActivity.capitalize(context.getString(R.string.numbers)) + " - Rails", OperatorsActivity.class.getSimpleName() + "_rails", true);
		
		this.addStatsEntry(context, rowMaps, detailLists, StatsActivity.capitalize(context.getString(R.string.sum)) + " - Easy", SumsActivity.class.getSimpleName() + "_easy", false);
		this.addStatsEntry(context, rowMaps, detailLists, StatsActivity.capitalize(context.getString(R.string.sum)) + " - Normal", SumsActivity.class.getSimpleName() + "_medium", true);
		this.addStatsEntry(context, rowMaps, detailLists, StatsActivity.capitalize(context.getString(R.string.sum)) + " - Hard", SumsActivity.class.getSimpleName() + "_hard", true);
		
		this.addStatsEntry(context, rowMaps, detailLists, StatsActivity.capitalize(context.getString(R.string.infer)), InferEquationActivity.class.getSimpleName(), true);
		
		this.addStatsEntry(context, rowMaps, detailLists, StatsActivity.capitalize(context.getString(R.string.memory)) + " - Easy", MemoryActivity.class.getSimpleName() + "_easy", false);
		this.addStatsEntry(context, rowMaps, detailLists, StatsActivity.capitalize(context.getString(R.string.memory)) + " - Normal", MemoryActivity.class.getSimpleName() + "_medium", true);
		this.addStatsEntry(context, rowMaps, detailLists, StatsActivity.capitalize(context.getString(R.string.memory)) + " - Hard", MemoryActivity.class.getSimpleName() + "_hard", true);

		this.addStatsEntry(context, rowMaps, detailLists, StatsActivity.capitalize(context.getString(R.string.chain)) + " - Easy", ChainsActivity.class.getSimpleName() + "_easy", false);
		this.addStatsEntry(context, rowMaps, detailLists, StatsActivity.capitalize(context.getString(R.string.chain)) + " - Normal", ChainsActivity.class.getSimpleName() + "_medium", true);
		this.addStatsEntry(context, rowMaps, detailLists, StatsActivity.capitalize(context.getString(R.string.chain)) + " - Hard", ChainsActivity.class.getSimpleName() + "_hard", true);
	}

	/**
	 * Adds one row: the caption and paid flag to rows, and one stat map to details,
	 * so both lists grow together. getView reads the stats back by these exact names, so renaming
	 * one means changing both places.
	 */
	private void addStatsEntry(final Context context, final ArrayList rows, final ArrayList details, String caption, String key, boolean isPaid) {
		HashMap map = new HashMap();
		map.put("name", caption);
		map.put("paid", isPaid ? "1" : "0");
		
		rows.add(map);
		
		final ArrayList detail = new ArrayList();
		
		final HashMap dataMap = new HashMap();
		StatsActivity.putIntStat(dataMap, key, "HighScore", context.getResources().getString(R.string.high_score_label));
		StatsActivity.putIntStat(dataMap, key, "TotalScore", context.getResources().getString(R.string.total_score_label));
		// Average is stored as a float stat; the others are stored as int stats.
		StatsActivity.putFloatStat(dataMap, key, "Average", context.getResources().getString(R.string.average_score_label));
		StatsActivity.putIntStat(dataMap, key, "TotalFound", context.getResources().getString(R.string.total_found_label));
		StatsActivity.putIntStat(dataMap, key, "MaxCorrectFound", context.getResources().getString(R.string.corrent_in_a_row_label));
		StatsActivity.putIntStat(dataMap, key, "NumPlayed", context.getResources().getString(R.string.times_played_label));
		
		detail.add(dataMap);
		
		details.add(detail);
	}
	
	/**
	 * True only when the row's "paid" value is exactly "1".
	 */
	private boolean isPaid(int position) {
		return ((String)((HashMap)rowMaps.get(position)).get("paid")).compareTo("1") == 0;
	}
	
	public void setClickable(final boolean click) {
		this.clickable = click;
	}

	public int getCount()
	{
		// The row count comes from rowMaps, which fixes it at the fourteen rows built in the
		// constructor.
		return rowMaps.size();
	}
	    
	public long getItemId(int position) 
	{
		// The position doubles as the row id, which holds because the rows never change after
		// construction.
		return position;
	}
	    
	public View getView(final int position, View convertView, ViewGroup parent)  
	{
		StatsViewHolder viewHolder;
		
		// A new view is inflated and its eight text views cached in a StatsViewHolder tag;
		// recycled views reuse that holder.
		if(convertView == null) 
		{
			convertView = View.inflate(getContext(), R.layout.stats_item_layout, null);
			viewHolder = new StatsViewHolder();
			viewHolder.titleView = (TextView)convertView.findViewById(R.id.stat_title);
			viewHolder.highScoreView = (TextView)convertView.findViewById(R.id.high_score);
			viewHolder.totalScoreView = (TextView)convertView.findViewById(R.id.total_score);
			viewHolder.averageView = (TextView)convertView.findViewById(R.id.average_score);			
			viewHolder.totalFoundView = (TextView)convertView.findViewById(R.id.total_found);
			viewHolder.maxCorrectView = (TextView)convertView.findViewById(R.id.max_correct);			
			viewHolder.numPlayedView = (TextView)convertView.findViewById(R.id.num_played);
			viewHolder.paidNoticeView = (TextView)convertView.findViewById(R.id.paid_notice);
			convertView.setTag(viewHolder);
		} 
		else 
		{
			viewHolder = (StatsViewHolder)convertView.getTag();
		}
		
		// Each stat is read from the single map at index 0 of this row's detail list, under the
		// same names addStatsEntry used, and is cast to String.
		viewHolder.titleView.setText((String)((HashMap)rowMaps.get(position)).get("name"));
		viewHolder.highScoreView.setText((String)((HashMap)((ArrayList)detailLists.get(position)).get(0)).get("HighScore"));
		viewHolder.totalScoreView.setText((String)((HashMap)((ArrayList)detailLists.get(position)).get(0)).get("TotalScore"));
		viewHolder.averageView.setText((String)((HashMap)((ArrayList)detailLists.get(position)).get(0)).get("Average"));					
		viewHolder.totalFoundView.setText((String)((HashMap)((ArrayList)detailLists.get(position)).get(0)).get("TotalFound"));					
		viewHolder.maxCorrectView.setText((String)((HashMap)((ArrayList)detailLists.get(position)).get(0)).get("MaxCorrectFound"));							
		viewHolder.numPlayedView.setText((String)((HashMap)((ArrayList)detailLists.get(position)).get(0)).get("NumPlayed"));
		
		// Keeps the highest position bound so far.
		lastPosition = Math.max(position, lastPosition);
		
		// Both branches set the background and the notice visibility, so a recycled paid row does
		// not leave gray or the notice on a free row.
		if(isPaid(position)) {
			convertView.setBackgroundColor(Color.GRAY);
			viewHolder.paidNoticeView.setVisibility(View.VISIBLE);
		} else {
			convertView.setBackgroundColor(getContext().getResources().getColor(R.color.menu_button_default));
			viewHolder.paidNoticeView.setVisibility(View.GONE);
		}
		
		return convertView; 
	}

	/**
	 * Every row is disabled, so taps on the list select nothing.
	 */
	@Override
	public boolean isEnabled(int pos) {
		return false;
	}

}

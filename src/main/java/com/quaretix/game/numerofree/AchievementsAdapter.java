/*
 * Binds each achievement rule to one list row, reusing recycled row views through an
 * AchievementViewHolder stored in the view's tag. Each bind sets the title, the points badge and
 * its color, the share button, the HTML summary and a comma-joined list of mode names. The colors
 * and button visibility are written on every bind, so a recycled row never keeps the previous
 * rule's state. Rows themselves are not enabled, so only the share button inside a row reacts to
 * taps.
 */
package com.quaretix.game.numerofree;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.quaretix.numberment.rules.Rule;

import java.util.List;

class AchievementsAdapter extends ArrayAdapter {

	final AchievementsListActivity activity;
	
	AchievementsAdapter(AchievementsListActivity activity, final Context context, final int viewResourceId,
			final List models) {
		super(context, viewResourceId, models);
		this.activity = activity;
	}
	
	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {

		AchievementViewHolder viewHolder = null;
		
		// A fresh row is inflated and its child views are looked up once; later binds of a
		// recycled view read them back from the tag.
		if (convertView == null) {
			viewHolder = new AchievementViewHolder(this);
			convertView = View.inflate(getContext(), R.layout.achievement_row, null);
			viewHolder.scoreView = (TextView)convertView.findViewById(R.id.achievement_score);
			viewHolder.shareButton = (ImageButton)convertView.findViewById(R.id.share_btn);
			viewHolder.titleView = (TextView)convertView.findViewById(R.id.achievement_title);
			viewHolder.summaryView = (TextView)convertView.findViewById(R.id.achievement_summary);
			viewHolder.modesView = (TextView)convertView.findViewById(R.id.achievement_modes);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (AchievementViewHolder)convertView.getTag();
		}
		
		final Rule achievement = (Rule)getItem(position);
		
		viewHolder.titleView.setText(getContext().getString(achievement.getTitleRes()));
		viewHolder.scoreView.setText(String.valueOf(achievement.getPoints()));

		// Gray is used when the rule is disabled; an enabled rule gets the incorrect color while
		// active and the correct color once it is no longer active.
		int color = Color.GRAY;
		if(achievement.isEnabled()) {
			if(achievement.isActive()) {
				color = getContext().getResources().getColor(R.color.menu_button_incorrect);
			} else {
				color = getContext().getResources().getColor(R.color.menu_button_correct);
			}
		}
		viewHolder.scoreView.setBackgroundColor(color);
		
		if(achievement.isActive()) {
			viewHolder.shareButton.setVisibility(View.GONE);
		} else {
			viewHolder.shareButton.setVisibility(View.VISIBLE);
			// A new listener is attached on each bind, which replaces the one a recycled row held
			// for a different rule.
			viewHolder.shareButton.setOnClickListener(new ShareClickListener(this, achievement));
		}
		
		viewHolder.summaryView.setText(Html.fromHtml(getContext().getString(achievement.getSummaryRes())));
		
		// Each mode is a string resource id; names are joined with ", " and the trailing separator
		// is cut off, so modes A and B give "A, B, " and then "A, B".
		String modes = "";
		if(achievement.getModes().size() > 0) {
			for(final Integer mode : (List<Integer>) achievement.getModes()) {
				final String modeText = getContext().getString(mode.intValue());
				modes = modes.concat(modeText + ", ");
			}
			
			viewHolder.modesView.setText(modes.substring(0, modes.length() - 2));
		} else {
			viewHolder.modesView.setText("");
		}
		
		return convertView;
	}
	
	/**
	 * Returning false makes every row non-clickable in the list; the share button still handles
	 * its own clicks.
	 */
	@Override
	public boolean isEnabled(final int position) {
		return false;
	}
}

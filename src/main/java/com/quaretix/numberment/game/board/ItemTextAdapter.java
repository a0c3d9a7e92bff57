/*
 * List adapter whose rows are plain TextViews that show each item as text and are never enabled,
 * so they cannot be selected. getView reuses convertView when one is given, which assumes recycled
 * views are TextViews and items are CharSequences.
 */
package com.quaretix.numberment.game.board;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

class ItemTextAdapter extends ArrayAdapter {
        final BaseGameActivity owner;

        ItemTextAdapter(BaseGameActivity owner, Context context, int textViewResourceId) {
            super(context, textViewResourceId);
            this.owner = owner;
        }

        @Override
        public boolean isEnabled(int position) {
            return false;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            if (v == null) {
                v = new TextView(getContext());
            }
            ((TextView) v).setText((CharSequence) getItem(position));
            return v;
        }
    }

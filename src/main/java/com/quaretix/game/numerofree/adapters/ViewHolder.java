/*
 * Caches a row's two text views so recycled rows skip repeated lookups.
 */
package com.quaretix.game.numerofree.adapters;

import android.widget.TextView;

class ViewHolder
{
    final ExpressionAdapter adapter;
    TextView text;
    TextView value;

    ViewHolder(ExpressionAdapter adapter)
    {
        this.adapter = adapter;
    }
}

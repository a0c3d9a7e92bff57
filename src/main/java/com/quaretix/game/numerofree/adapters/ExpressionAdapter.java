/*
 * Binds Expression items to list rows showing each expression's text and score. Rows are reused
 * through a ViewHolder kept in the row's tag, and one constructor flag enables or disables every
 * row at once.
 */
package com.quaretix.game.numerofree.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.quaretix.game.numerofree.R;
import com.quaretix.numberment.Expression;

public class ExpressionAdapter extends ArrayAdapter
{
    private boolean enabled = true;

    public ExpressionAdapter(Context context, int textViewResourceId, boolean enabled)
    {
        super(context, textViewResourceId);
        this.enabled = enabled;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder = new ViewHolder(this);

        Expression item = (Expression) getItem(position);

        // A new row is inflated and its holder cached in the tag. A recycled row takes its holder
        // back from the tag, so the holder built above is only kept for new rows.
        if (convertView == null)
        {
            convertView = View.inflate(getContext(), R.layout.expression_row_layout, null);
            holder.text = (TextView) convertView.findViewById(R.id.expression_text);
            holder.value = (TextView) convertView.findViewById(R.id.expression_value);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.text.setText(item.text);
        holder.value.setText(item.scoreText);

        return convertView;
    }

    @Override
    public boolean isEnabled(int position)
    {
        return enabled;
    }
}

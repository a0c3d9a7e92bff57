/*
 * Draws one text tile of a TiledTextView. setBounds must run before draw, which fills the inset
 * rectangle in the view's fill colour and centres the text in the view's default text colour.
 */
package com.quaretix.numberment.views;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

class TextCell {
	
	final TiledTextView view;
	private String text;
	private Rect textBounds;
	private Rect cellRect;
	private Rect fillRect;	
	
	public TextCell(TiledTextView view, String text) {
		this.view = view;
		textBounds = new Rect();
		cellRect = new Rect();
		fillRect = new Rect();
		this.text = text;
	}

	public void draw(Canvas canvas, Paint paint) {
		paint.setColor(view.fillColor);
		canvas.drawRect(fillRect, paint);
		
		paint.setColor(view.getTextColors().getDefaultColor());
		paint.getTextBounds(text, 0, text.length(), textBounds);
		canvas.drawText(
				text,
				cellRect.left + (cellRect.width() - textBounds.width()) / 2,
				cellRect.top + (cellRect.height() + textBounds.height()) / 2,
				paint);
	}

	public void setBounds(Rect rect) {
		// Keeps the passed Rect itself, not a copy, while fillRect is computed once here from its
		// current values.
		cellRect = rect;
		int spacing = view.padding / 2;
		fillRect.set(
				(int)(cellRect.left + spacing),
				(int)(cellRect.top + spacing),
				(int)(cellRect.right - spacing),
				(int)(cellRect.bottom - spacing));
	}
}

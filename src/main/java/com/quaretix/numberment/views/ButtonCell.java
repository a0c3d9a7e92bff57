/*
 * Represents one number tile inside a TiledButton that draws itself and tracks its own selection
 * from touch. The button first gives the cell its area through updateRects, and draw then paints
 * the derived fill or highlight rectangle in colours chosen by the current TileState, with the
 * text centred. handleTouch asks the button's canSelect and its ordered selection list whether to
 * select the cell on press or drag, whether to undo the last step when the finger returns to the
 * previous cell, and clears the cell on release or cancel.
 */
package com.quaretix.numberment.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.quaretix.numberment.ColorRes;
import com.quaretix.numberment.NumberApplication;
import com.quaretix.numberment.SoundIds;
import com.quaretix.numberment.TileState;
import com.quaretix.numberment.engine.SoundManager;

import java.util.ArrayList;

 class ButtonCell {
	 final TiledButton button;
	private int index;
	private int number;
	private TileState state;
	private String text;
	/**
	 * Reused on every draw to hold the measured text size, so no Rect is allocated per frame.
	 */
	private Rect textBounds;
	/**
	 * The whole cell area; hit testing uses this, while painting uses the inset fillRect or
	 * highlightRect.
	 */
	private Rect cellRect;
	private Rect fillRect;
	private Rect highlightRect;
	private Context context;
	
	public ButtonCell(TiledButton button, Context context, String text, int index, int number, int column, int cellSize)
	{
		this.button = button;
		textBounds = new Rect();
		cellRect = new Rect();
		fillRect = new Rect();
		highlightRect = new Rect();
		this.index = index;
		this.number = number;
		this.state = TileState.Default;
		this.text = text;
		this.context = context;
	}
	
	public int getIndex() {
		return index;
	}
	
	public void draw(Canvas canvas, Paint paint)
	{
		paint.setStrokeWidth(0.0f);
		switch(state)
		{
		
		case Selected:
			paint.setColor(button.getContext().getResources().getColor(ColorRes.menu_button_selected));
			canvas.drawRect(fillRect, paint);
			paint.setColor(button.getContext().getResources().getColor(ColorRes.menu_button_text_selected));
			break;
		case Correct:
			// Correct tiles paint highlightRect, which reaches borderWidth past fillRect on every
			// side, so they look larger than other states.
			paint.setColor(button.getContext().getResources().getColor(ColorRes.menu_button_correct));
			canvas.drawRect(highlightRect, paint);
			paint.setColor(button.getContext().getResources().getColor(ColorRes.menu_button_text));
			break;
		case Incorrect:
			paint.setColor(button.getContext().getResources().getColor(ColorRes.menu_button_incorrect));
			canvas.drawRect(fillRect, paint);
			paint.setColor(button.getContext().getResources().getColor(ColorRes.menu_button_text));
			break;
		case Used:
			paint.setColor(button.getContext().getResources().getColor(ColorRes.menu_button_used));
			canvas.drawRect(fillRect, paint);
			paint.setColor(button.getContext().getResources().getColor(ColorRes.menu_button_text));
			break;
		// TooSmall uses the same colours as Selected.
		case TooSmall:
			paint.setColor(button.getContext().getResources().getColor(ColorRes.menu_button_selected));
			canvas.drawRect(fillRect, paint);
			paint.setColor(button.getContext().getResources().getColor(ColorRes.menu_button_text_selected));
			break;
		case Default:
			// Default takes the button's own colours and switches to the inactive one while the
			// button is disabled.
			paint.setColor(button.isEnabled() ? button.backgroundColor : button.inactiveColor);
			canvas.drawRect(fillRect, paint);
			paint.setColor(button.getContext().getResources().getColor(ColorRes.menu_button_text));
		default:
			break;
		}
		
		// Text is centred from measured bounds: a 100-pixel cell at left 0 with 40-pixel-wide text
		// gives x = 30, and with 20-pixel-high text the baseline sits at y = 60.
		paint.getTextBounds(text, 0, text.length(), textBounds);
		canvas.drawText(
				text,
				cellRect.left + (cellRect.width() - textBounds.width()) / 2,
				cellRect.top + (cellRect.height() + textBounds.height()) / 2,
				paint);
	}
	
	public void updateRects(Rect rect) {
		cellRect.set(rect);
		// For example, padding 10 gives spacing 5, so cell (0,0,100,100) yields fill (5,5,95,95).
		int spacing = TiledButton.padding / 2;
		fillRect.set(
				(int)(cellRect.left + spacing),
				(int)(cellRect.top + spacing),
				(int)(cellRect.right - spacing),
				(int)(cellRect.bottom - spacing));
		// With borderWidth 2 the fill above becomes highlight (3,3,97,97).
		highlightRect.set(
				fillRect.left - TiledButton.borderWidth,
				fillRect.top - TiledButton.borderWidth,
				fillRect.right + TiledButton.borderWidth,
				fillRect.bottom + TiledButton.borderWidth);
	}
	
	public void handleTouch(MotionEvent event)
	{
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			if( containsPoint(event.getX(), event.getY()) && button.canSelect(index,number))
			{
				// Repeated MOVE events over the same cell must not add it to the selection twice,
				// nor tick again.
				if(state != TileState.Selected)
				{
					button.addSelected(this);
					setState(TileState.Selected);
				}
			}
			else
			{
				if(state != TileState.Default)
				{
					// moving back onto the previously selected cell deselects this one
					ArrayList<ButtonCell> list = button.getCurrentSelectedElementsList();
					// This local shadows the field and holds the cell's position in the selection
					// order.
					int index = list.indexOf(this);
					// Only a cell with a predecessor (position above 0) can be undone; a first
					// cell or one not in the list (-1) stays as it is.
					if(index > 0 && list.get(index-1).containsPoint(event.getX(), event.getY()))
					{
						button.removeSelected(this);
						setState(TileState.Default);
					}
				}	
			}
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			// Only Selected cells are cleared on release, so Correct, Incorrect and Used states
			// survive.
			if(state == TileState.Selected)
			{
				button.removeSelected(this);
				setState(TileState.Default);
			}
			break;
		default:
			break;
		}
	}
	
	public void setState(TileState state)
	{
		this.state = state;
		// Every call with Selected ticks, which is why handleTouch checks the state first.
		if(state == TileState.Selected)
		{
			if(NumberApplication.isSoundEnabled())
			{
				SoundManager sound = SoundManager.getInstance();
				sound.play(context, SoundIds.tick);
			}
		}
	}

	public boolean containsPoint(float x,float y)
	{
		// Coordinates are truncated to whole pixels, and Rect.contains excludes the right and
		// bottom edges.
		return cellRect.contains((int)x, (int)y);
	}

	public int getNumber() {
		return number;
	}

	public String getText() {
		return text;
	}

}

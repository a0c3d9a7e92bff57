package com.quaretix.numberment.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.LinearLayout;

import com.quaretix.numberment.ColorRes;
import com.quaretix.numberment.NumberApplication;
import com.quaretix.numberment.SoundIds;
import com.quaretix.numberment.StyleRes;
import com.quaretix.numberment.TileState;
import com.quaretix.numberment.engine.SoundManager;

import java.util.ArrayList;

/**
 * Draws its text as one ButtonCell per character. The user traces tiles, and releasing the touch
 * checks whether the traced letters spell the text, ignoring case.
 */
public class TiledButton extends Button {

	/**
	 * These fields are static and shared by every instance; each init and measure overwrites them
	 * for all.
	 */
	public static float largeTextSize = Float.NaN;
	public static float smallTextSize = Float.NaN;
	public static int padding = 10;
	public static int margin = 4;
	public static int borderWidth = 1;
	public static int strokeWidth = 1;
	
	protected ButtonCell[] tiles;
	protected ArrayList selectedTiles;
	protected ArrayList completedTiles;
	protected Handler handler;
	
	protected int solidColor;
	
	protected Paint paint = new Paint();
	protected int backgroundColor = Color.CYAN;
	protected Rect tileBounds = new Rect();
	protected int orientation = LinearLayout.HORIZONTAL;
	protected int inactiveColor = Color.GRAY;
	protected Rect tileRect = new Rect();
	
	public TiledButton(Context context) {
		super(context);
		// initialize
		init(null);
	}

	public TiledButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		// initialize
		init(attrs);
	}

	public TiledButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// initialize
		init(attrs);
	}

	private void init(AttributeSet attrs) {
		// get orientation and check.
		TypedArray a = getContext().obtainStyledAttributes(attrs, StyleRes.TiledTextView);
		
		orientation = a.getInt(StyleRes.TiledTextView_android_orientation, LinearLayout.HORIZONTAL);
		a.recycle();
		// setup padding
		handler = new Handler();
		// Density-scaled pixels: at density 2, padding is 10 px and margin 30 px.
		padding = (int)(5 * getContext().getResources().getDisplayMetrics().density);
		margin = (int)(15 * getContext().getResources().getDisplayMetrics().density);
		borderWidth = (int)(1f * getContext().getResources().getDisplayMetrics().density);
		strokeWidth = (int)(1f * getContext().getResources().getDisplayMetrics().density);
		// setup default colors
		backgroundColor = getContext().getResources().getColor(ColorRes.menu_button_default);
		// clear the paint
		paint.setTextAlign(Paint.Align.LEFT);
		paint.setTextSize(getTextSize());
		// setup font.
		paint.setTypeface(getTypeface());
		// setup our collections
		selectedTiles = new ArrayList();
		completedTiles = new ArrayList();
		solidColor = getSolidColor();

		// setup our notion of tile size
		tileBounds = new Rect();
		// A square tile sized from the glyph "O" plus margin on both sides: a 20 x 24 px glyph
		// with margin 30 gives an 84 x 84 tile.
		paint.getTextBounds("O", 0, 1, tileBounds);
		// find the longer side
		int d = Math.max(tileBounds.width(), tileBounds.height());
		// create a square
		tileBounds.left = 0;
		tileBounds.top = 0;
		tileBounds.bottom = d;
		// scale
		tileBounds.bottom += margin + margin;
		tileBounds.right = tileBounds.bottom;
	}

	private TileState checkAnswer() {
		TileState retval = TileState.Incorrect;
		// are they the same length?
		String text = getText().toString();
		// Length is checked first, so extra or missing tiles fail even when one string is a prefix
		// of the other.
		if (selectedTiles.size() == text.length()) {
			if (joinText(selectedTiles).equalsIgnoreCase(text)) {
				retval = TileState.Correct;
			}
		}
		// return the state
		return retval;
	}

	private void playFeedback(TileState state) {
		// sounds?
		if (NumberApplication.isSoundEnabled()) {
			// get the right sound
			int sound = -1;
			// Only Correct and Incorrect play a sound.
			switch (state) {
			case Correct:
				sound = SoundIds.correct;
				break;
			case Incorrect:
				sound = SoundIds.incorrect;
				break;
			default:
				// no sound
				break;
			}

			if (sound != -1) {
				// play
				SoundManager.getInstance().play(getContext(), sound);
			}
		}
	}

	protected String joinText(ArrayList tiles) {
		String retval = "";
		// join all the elements
		for (int i = 0; i < tiles.size(); i++) {
			retval += ((ButtonCell)tiles.get(i)).getText();
		}
		// return
		return retval;
	}

	/**
	 * Colours the selection, moves it to completedTiles and clears it; ResetTask restores the
	 * tiles 500 ms later.
	 */
	protected void submit(TileState state) {
		// set the colors of the elements
		for (ButtonCell element : (ArrayList<ButtonCell>)selectedTiles) {
			element.setState(state);
			// add to the complete list
			completedTiles.add(element);
		}

		// send feedback
		playFeedback(state);

		// clear the selection
		selectedTiles.clear();
		// dispatch a timer to clear
		handler.postDelayed(new ResetTask(this, state), 500);
		invalidate();
	}

	public void addSelected(ButtonCell element) {
		selectedTiles.add(element);
	}
	
	/**
	 * The last selected cell must be adjacent: in the row above at the same or a neighbouring
	 * column, in the row below only when i is 0, or in the same row at a neighbouring column. With
	 * nothing selected, any tile is allowed.
	 */
	public boolean canSelect(int i, int j){
		boolean retval = false;
		// if we have anything selected
		if(selectedTiles.size() > 0){
			// get the last
			ButtonCell element = (ButtonCell)selectedTiles.get(selectedTiles.size() - 1);
			// selection always start at the top
			if(i > 0 && element.getIndex() == i - 1){
				if(element.getNumber() == j){
					retval = true;
				}
				else if (j > 0 && element.getNumber() == j - 1){
					retval = true;
				}
				else if (j < tiles.length && element.getNumber() == j + 1){
					retval = true;
				}
			}
			else if (i < 1 && element.getIndex() == i + 1){
				if(element.getNumber() == j){
					retval = true;
				}
				else if (j > 0 && element.getNumber() == j - 1){
					retval = true;
				}
				else if (j < tiles.length && element.getNumber() == j + 1){
					retval = true;
				}
			}
			else if (element.getIndex() == i){
				if (j > 0 && element.getNumber() == j - 1){
					retval = true;
				}
				else if (j < tiles.length && element.getNumber() == j + 1){
					retval = true;
				}
			}
		}
		else {
			// nothing selected yet, so any tile can start a selection
			retval = true;
		}

		return retval;
	}
	
	public void removeSelected(ButtonCell element) {
		selectedTiles.remove(element);
	}

	/**
	 * Returns the live list, so callers' changes alter the selection.
	 */
	public ArrayList getCurrentSelectedElementsList() {
		return selectedTiles;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		// cover the background
		if (canvas != null) {
			canvas.drawColor(Color.BLACK);
			// setup the paint
			paint.setColor(solidColor);
			// go through the grid and get the tiles
			for (int i = 0; i < tiles.length; i++) {
				tiles[i].draw(canvas, paint);
			}
		}
	}

	@Override
	protected void onMeasure(
			int widthMeasureSpec,
			int heightMeasureSpec) {
		// Tiles are square, so the width is used for both axes; setText must have created tiles
		// before measuring.
		int requiredWidth = tileBounds.width() * tiles.length;
		int requiredHeight = tileBounds.width();

		if (orientation == LinearLayout.VERTICAL) {
			requiredWidth = tileBounds.width();
			requiredHeight = tiles.length * tileBounds.width();
		}

		// Text sizes are 40% and 20% of the required width, and the last view measured sets them
		// for all.
		largeTextSize = requiredWidth * .4f;
		smallTextSize = requiredWidth * .2f;

		int availableWidth = MeasureSpec.getSize(widthMeasureSpec);
		int availableHeight = MeasureSpec.getSize(heightMeasureSpec);

		// Takes the full available length along the row and centres the tiles: 600 px available
		// for 420 px required gives an offset of 90.
		if (orientation == LinearLayout.HORIZONTAL) {
			setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
					requiredHeight);
		}
		else {
			setMeasuredDimension(requiredWidth,
					MeasureSpec.getSize(heightMeasureSpec));
		}

		// set the sizes
		int pixelOffsetX = (availableWidth - requiredWidth) / 2;
		int pixelOffsetY = (availableHeight - requiredHeight) / 2;
		for (int i = 0; i < tiles.length; i++) {
			if (orientation == LinearLayout.HORIZONTAL) {
				int offset = (tileBounds.width() * i) + pixelOffsetX;
				tileRect.set(
						tileBounds.left + offset,
						tileBounds.top,
						tileBounds.right + offset,
						tileBounds.bottom);
			}
			else {
				int offset = (tileBounds.height() * i) + pixelOffsetY;
				tileRect.set(
						tileBounds.left,
						tileBounds.top + offset,
						tileBounds.right,
						tileBounds.bottom + offset);
			}
			// The same Rect instance is reused for every tile.
			tiles[i].updateRects(tileRect);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// On release the answer is checked and the selection cleared before the cells see the
		// event.
		if (isEnabled()) {
			// is it a mouse up?
			if (event.getAction() == MotionEvent.ACTION_UP) {
				// get the current state
				submit(checkAnswer());
			}
			// get our tile
			for (int i = 0; i < tiles.length; i++) {
				// send the motion event and see what happens
				tiles[i].handleTouch(event);
			}
			// redraw
			invalidate();
			// handled
			return true;
		}
		// Touches are consumed even when disabled, so they never reach views behind.
		return true;
	}

	/**
	 * Only stores the colour; the view background is untouched and onDraw always paints black.
	 */
	@Override
	public void setBackgroundColor(int color) {
		// only remember the color
		backgroundColor = color;
	}

	/**
	 * Rebuilds one cell per character and requests layout, because the tile count sets the
	 * measured size.
	 */
	@Override
	public void setText(CharSequence text, BufferType type) {
		// set the string; TextView stores null as empty text
		super.setText(text, type);
		text = getText();
		// create a list to hold our elements
		tiles = new ButtonCell[text.length()];
		// go through and create elements
		for (int i = 0; i < tiles.length; i++) {
			// create a new element
			tiles[i] = new ButtonCell(this, getContext(), "" + text.charAt(i), 0, i, 1, text.length());
		}
		// send a request to measure the layout
		requestLayout();
	}

}

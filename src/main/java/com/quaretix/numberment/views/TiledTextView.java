package com.quaretix.numberment.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaretix.numberment.ColorRes;
import com.quaretix.numberment.StyleRes;

/**
 * Draws its text as one square TextCell per character, with no touch handling.
 */
public class TiledTextView extends TextView {

	public float largeSize = Float.NaN;
	public float smallSize = Float.NaN;
	public int padding = 10;
	public int tileSize = 4;

	protected TextCell[] chars;
	protected Paint paint = new Paint();
	protected int fillColor = Color.CYAN;
	protected Rect bounds;
	
	protected int solidColor;
	AttributeSet attributes;

	String text = "";
	float letterSpacing = 0;
	int backgroundColor = Color.BLACK;
	int textColor = Color.BLACK;
	int borderWidth = 0;
	int tileSizeAttr = 0;
	int paddingAttr = 0;
	int scale = 1;
	protected int orientation = LinearLayout.HORIZONTAL;

	public TiledTextView(Context context) {
		super(context);
		// initialize
		init(context, null);
	}

	public TiledTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// initialize
		init(context, attrs);
	}

	public TiledTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// initialize
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		// setup the attributes and apply or queue them
		attributes = attrs;
		// get orientation and check.
		TypedArray a = getContext().obtainStyledAttributes(attributes, StyleRes.TiledTextView);
		// get the values
		textColor = a.getColor(
				StyleRes.TiledTextView_android_background,
				getResources().getColor(ColorRes.menu_button_exit));
		// The background, tileSize and tileMargin attributes give the fill colour, tile size and
		// padding; size defaults are 25 and 5 px.
		tileSizeAttr = a.getDimensionPixelSize(StyleRes.TiledTextView_tileSize, 25);
		paddingAttr = a.getDimensionPixelSize(StyleRes.TiledTextView_tileMargin, 5);
		orientation = a.getInt(
				StyleRes.TiledTextView_android_orientation,
				LinearLayout.HORIZONTAL);
		a.recycle();
		// setup padding
		padding = paddingAttr;
		tileSize = tileSizeAttr;
		// setup default colors
		fillColor = textColor;
		// clear the paint
		paint.setTextAlign(Paint.Align.LEFT);
		paint.setTextSize(getTextSize());
		// setup font.
		paint.setTypeface(getTypeface());
		solidColor = this.getSolidColor();

		// setup our notion of tile size
		bounds = new Rect();
		// tileSize, not padding, pads the glyph box: a 20 px "O" with tileSize 25 gives a 70 px
		// tile.
		paint.getTextBounds("O", 0, 1, bounds);
		// find the longer side
		int d = Math.max(bounds.width(), bounds.height());
		// create a square
		bounds.left = 0;
		bounds.top = 0;
		bounds.bottom = d;
		// scale
		bounds.bottom += tileSize + tileSize;
		bounds.right = bounds.bottom;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// cover the background
		if (canvas != null) {
			// backgrounds are always black
			canvas.drawColor(Color.BLACK);
			// go through the grid and get the tiles
			for (int i = 0; i < chars.length; i++) {
				// setup the paint
				paint.setColor(solidColor);
				// Paint colour is reset before each cell, so every cell starts from the same
				// colour.
				chars[i].draw(canvas, paint);
			}
		}
	}

	@Override
	protected void onMeasure(
			int widthMeasureSpec,
			int heightMeasureSpec) {
		int requiredWidth = bounds.width() * chars.length;
		int requiredHeight = bounds.width();

		if (orientation == LinearLayout.VERTICAL) {
			requiredWidth = bounds.width();
			requiredHeight = chars.length * bounds.width();
		}

		largeSize = requiredWidth * .4f;
		smallSize = requiredWidth * .2f;

		// Measures exactly the tiles' size, ignoring the parent's spec, with no centring.
		setMeasuredDimension(requiredWidth, requiredHeight);
		// set the sizes
		for (int i = 0; i < chars.length; i++) {
			// Each cell gets its own Rect.
			Rect b = null;
			if (orientation == LinearLayout.HORIZONTAL) {
				int offset = bounds.width() * i;
				b = new Rect(
						bounds.left + offset,
						bounds.top,
						bounds.right + offset,
						bounds.bottom);
			}
			else {
				int offset = bounds.height() * i;
				b = new Rect(
						bounds.left,
						bounds.top + offset,
						bounds.right,
						bounds.bottom + offset);
			}
			chars[i].setBounds(b);
		}
	}

	/**
	 * Rebuilds the cells for the new text; unlike TiledButton, no explicit layout request is made
	 * here.
	 */
	@Override
	public void setText(CharSequence text, BufferType type) {
		// set the string; TextView stores null as empty text
		super.setText(text, type);
		text = getText();
		// create a list to hold our elements
		chars = new TextCell[text.length()];
		// go through and create elements
		for (int i = 0; i < chars.length; i++) {
			// create a new element
			chars[i] = new TextCell(this, "" + text.charAt(i));
		}
	}
}

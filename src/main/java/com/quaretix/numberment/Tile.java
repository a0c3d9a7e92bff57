/*
 * Represents one board cell: it stores its grid position, token and display state, lays out its
 * square from metrics set by Gameboard, and draws the background, label, points and bonus text.
 * Its bounds are computed on the first draw after construction or setPosition, and contains tests
 * touches against those bounds, so hit testing depends on the tile having been drawn. onTouch
 * turns down, move, up and cancel events into calls on the activity, keeping the activity's tile
 * list and each tile's Selected state in step.
 */
package com.quaretix.numberment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.quaretix.numberment.engine.SoundManager;
import com.quaretix.numberment.game.board.BaseGameActivity;

import java.util.ArrayList;

public class Tile {
	private String label;
	private int row;
	private int column;
	/**
	 * False until draw computes left, top, right and bottom; setPosition clears it so the next
	 * draw places the tile at its new cell.
	 */
	private boolean laidOut;
	private int left;
	private int right;
	private int top;
	private int bottom;
	private int size;
	private float textSize = Float.NaN;
	private float smallTextSize = Float.NaN;
	private float bonusTextSize = Float.NaN;
	private int gap = 10;
	private int padding = 4;
	private int stroke = 1;
	
	private TileState state;
	private Token token = null;
	/**
	 * A scratch rectangle that draw reuses for every text measurement.
	 */
	private Rect bounds = new Rect();
	
	private Context context;
	
	/**
	 * Set by lock and read by isLocked; nothing in this class clears it.
	 */
	private boolean locked;
	
	public Tile(Context context, int col, int row, Token token) {
		this.column = col;
		this.row = row;
		this.token = token;

		laidOut = false;

		state = TileState.Default;

		// The label is fixed from the token when the tile is built.
		label = token.toString();
		
		this.context = context;
		
		locked = false;
	}

	public int getColumn() {
		return column;
	}
	
	public void setMetrics( 
			int size, 
			float textSize, 
			float smallTextSize, 
			float bonusTextSize, 
			int gap, 
			int padding, 
			int stroke) {
		this.size = size;
		this.textSize = textSize;
		this.smallTextSize = smallTextSize;
		this.bonusTextSize = bonusTextSize;
		this.gap = gap;
		this.padding = padding;
		this.stroke = stroke;
	}
	
	public void setPosition(int col, int row) {
		this.column = col;
		this.row = row;
		
		laidOut = false;
	}
	
	public void draw(Canvas canvas, Paint paint, boolean rotating, float rotationPercent) {
		// The bounds are computed on the first draw after the position was set
		if (!laidOut) {
			// For size 218 and gap 32, the tile in column 1, row 0 gets left 266, top 16, right
			// 500 and bottom 250, so right and bottom extend half a gap past the painted square.
			left = column * (size + gap) + gap / 2;
			top = row * (size + gap) + gap / 2;
			right = left + size + gap / 2;
			bottom = top + size + gap / 2;
			
			laidOut = true;
		}
		
		if (rotating) {
			// Rotation is about the tile's centre, by the negated value in degrees, and save and
			// restore keep it from affecting later tiles.
			canvas.save();
			canvas.rotate((float)-rotationPercent, left + size / 2, top + size / 2);
		}
		
		switch (state) {
		case Default:
			// Tiles carrying any of the four bonus types get the perk background; every other
			// Default tile gets the default colour.
			switch(token.getBonus()) {
			case Points2: 
			case Points3: 
			case Time:
			case Time2:
				paint.setColor(context.getResources().getColor(R.color.menu_button_perk_time));
				canvas.drawRect(left, top,
						left + size, top + size, paint);
				paint.setColor(context.getResources().getColor(R.color.menu_button_text));
				break;
				
		     default: 
		    	 paint.setColor(context.getResources().getColor(R.color.menu_button_default));
					canvas.drawRect(left, top,
							left + size, top + size, paint);
					paint.setColor(context.getResources().getColor(R.color.menu_button_text));
					break;
			}
			
			break;
		case Selected:
			paint.setColor(context.getResources().getColor(R.color.menu_button_selected));
			canvas.drawRect(left, top,
					left + size, top + size, paint);
			paint.setColor(context.getResources().getColor(R.color.menu_button_text_selected));
			break;
		case Correct:
			paint.setColor(context.getResources().getColor(R.color.menu_button_correct));
			// Correct tiles are painted stroke pixels larger on each side than the other states.
			canvas.drawRect(left - stroke, top - stroke,
					left + size + stroke, top + size + stroke, paint);
			paint.setColor(context.getResources().getColor(R.color.menu_button_text));
			break;
		case Incorrect:
			paint.setColor(context.getResources().getColor(R.color.menu_button_incorrect));
			canvas.drawRect(left, top,
					left + size, top + size, paint);
			paint.setColor(context.getResources().getColor(R.color.menu_button_text));
			break;
		case Used:
			paint.setColor(context.getResources().getColor(R.color.menu_button_used));
			canvas.drawRect(left, top,
					left + size, top + size, paint);
			paint.setColor(context.getResources().getColor(R.color.menu_button_text));
			break;
		case TooSmall:
			// TooSmall reuses the Selected colours.
			paint.setColor(context.getResources().getColor(R.color.menu_button_selected));
			canvas.drawRect(left, top,
					left + size, top + size, paint);
			paint.setColor(context.getResources().getColor(R.color.menu_button_text_selected));
			break;
		}
		
		paint.setTextAlign( Paint.Align.LEFT );
		paint.setTextSize(textSize);
		paint.getTextBounds(label, 0, label.length(), bounds);

		// The label is centred from its measured bounds; the y value is a baseline, so adding half
		// the text height centres the text vertically.
		canvas.drawText(
				label, 
				left + (size - bounds.width()) / 2, 
				(float)(top + (size + bounds.height()) / 2), 
				paint);
		
		// Points are drawn only when positive, in the bottom-right corner in the smaller text
		// size.
		if (token.getPoints() > 0) {
			paint.setTextSize(smallTextSize);
			
			String pointsText = String.valueOf(token.getPoints());
					
			paint.getTextBounds("10", 0, pointsText.length(), bounds);
			paint.setTextAlign( Paint.Align.CENTER );
			canvas.drawText(
					pointsText, 
					(float)left + size - (float)bounds.height() * 1.0f, 
					(float)top + (float)size - (float)bounds.height() / 1.5f, 
					paint);
		}
		
		// Bonus text sits in the bottom-left corner, 10% of the size in from the left, and bonus
		// types not listed in the switch draw an empty string.
		if (token.getBonus() != BonusType.None) {
			paint.setTextSize(bonusTextSize);
			
			String bonusText = "";
			
			switch(token.getBonus()) {
			case Points2: bonusText = "x2"; break;
			case Points3: bonusText = "x3"; break;
	    	case Time: bonusText = "+10\""; break;
	    	case Time2: bonusText = "+15\""; break;
	    	default: break;
		}
			
			paint.getTextBounds(bonusText, 0, bonusText.length(), bounds);
			paint.setTextAlign( Paint.Align.LEFT );
			canvas.drawText(
					bonusText, 
					(float)left + size * 0.1f, 
					(float)top + (float)size - (float)bounds.height() / 1.5f, 
					paint);
		}

		if (rotating) {
			canvas.restore();
		}
	}
	
	public void onTouch(MotionEvent event, BaseGameActivity activity) {
		switch(event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
		// On down or move, a tile under the finger that the activity allows and that is adjacent
		// to the last tile is added once and marked Selected; staying on it does not add it again.
		if (contains(event.getX(), event.getY()) && activity.canSelectTile(this) && activity.isAdjacentToLast(column, row)) {
			if (state != TileState.Selected) {
				activity.addTile(this);
			}
			setState(TileState.Selected);
		} else {
			// Otherwise, if this tile follows another in the activity's list and the finger is
			// over that earlier tile, removeTileAt is called with this tile's index and it returns
			// to Default, stepping the path back; the tile at index 0 is never removed this way.
			if (state != TileState.Default) {
				ArrayList elements = activity.getTiles();
				int index = elements.indexOf(this);
				if (index > 0) {
					Tile tile = (Tile)elements.get(index - 1);

					if (tile.contains(event.getX(),event.getY())) {
						activity.removeTileAt(index);
						setState(TileState.Default);	
					}
				}		
			}
		}
		break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Lifting or cancelling passes each still-selected tile to removeTile, and its state
			// is not changed here.
			if (state == TileState.Selected) {
				activity.removeTile(this);
			}
		}
		
	}
	
	// Plays a tick when the tile becomes selected and sound is enabled
	public void setState(TileState newState) {
		this.state = newState;

		if (state == TileState.Selected && NumberApplication.isSoundEnabled()) {
			SoundManager.getInstance().play(context, SoundIds.tick);
		}
	}
	
	public boolean contains(float x, float y) {
		// The hit area is the laid-out bounds shrunk by padding on every side, with strict
		// comparisons; before the first draw every bound is 0, so with positive padding no point
		// matches.
		return x > left + padding && x < right - padding &&
				y > top + padding && y < bottom - padding;
	}
	
	public int getRow() {
	    	return row;
	}

	public void lock() {
		locked = true;
	}
	
	public boolean isLocked() {
		return locked;
	}
	
	public Token getToken() {
	  return token;
	}

	@Override
	public boolean equals(Object other) {
	  boolean result = true;

	  if (this != other) {
	    if (!(other instanceof Tile)) {
	      result = false;
	    } else {
	      Tile check = (Tile)other;

	      if (column != check.column || row != check.row) {
	        result = false;
	      }
	    }
	  }

	  return result;
	}
}

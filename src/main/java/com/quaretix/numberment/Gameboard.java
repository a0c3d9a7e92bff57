/*
 * A custom View that holds a rows-by-columns grid of Tile objects and draws, sizes and dispatches
 * touches to it. setSize allocates an empty grid, and fillTiles must fill it before onTouch,
 * onDraw or onMeasure run, since each of these visits every cell. The first index of tiles is the
 * column, and rows holds the count passed as columnCount. onMeasure derives the cell size and gap
 * from the screen and pushes them into every tile, while setElementRotation and onAnimationEnd
 * draw the tiles turned during an animation and then reindex the grid.
 */
package com.quaretix.numberment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.quaretix.numberment.engine.Cell;
import com.quaretix.numberment.game.board.BaseGameActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Gameboard extends View {
	    protected Tile[][] tiles;
	    public int rows = 5;
	    public int columns = 5;
	    public float textSize = Float.NaN;
	    public float smallTextSize = Float.NaN;
	    public float bonusTextSize = Float.NaN;
	    public int gap = 10;
	    public int padding = 4;
	    public int stroke = 1;
	    private int cellSize;
	    private boolean rotating = false;
	    private float rotation = 0;
	    protected Paint paint = new Paint();
	    protected boolean highlighted = false;
	    
	    private Handler handler = new Handler();
	    
	    public Gameboard(Context context, AttributeSet attrs)
	    {
	    	super(context, attrs);
	    	
	    	stroke *= context.getResources().getDisplayMetrics().density;
	    }
	    
	    /**
	     * Picks a uniformly random tile, using the first random index as the column, as getTile
	     * expects.
	     */
	    public Tile randomTile(Random random) {
	    	int x = random.nextInt(rows);
	    	int y = random.nextInt(columns);
	    	
	    	return getTile(x, y);
	    }

	    /**
	     * Collects the surrounding tiles, diagonals included, and skips those beyond the grid
	     * edges, so a corner tile yields 3 neighbours, an edge tile 5 and an interior tile 8.
	     */
	    public List getNeighbors(Tile tile) {
	    	List result = new ArrayList();
	    	
	    	int col = tile.getColumn();
	    	int row = tile.getRow();
	    	
	    	if (col > 0) {
	    		result.add(tiles[col-1][row]);
	    		
	    		if (row > 0) {
	    			result.add(tiles[col-1][row-1]);
	    		}
	    		
	    		if (row < columns-1) {
	    			result.add(tiles[col-1][row+1]);
	    		}
	    	}
	    	
	    	if (col < rows-1) {
	    		result.add(tiles[col+1][row]);
	    		
	    		if (row > 0) {
	    			result.add(tiles[col+1][row-1]);
	    		}
	    		
	    		if (row < columns-1) {
	    			result.add(tiles[col+1][row+1]);
	    		}
	    	}
	    	
	    	if (row > 0) {
	    		result.add(tiles[col][row-1]);
	    	}
	    	
	    	if (row < columns-1) {
	    		result.add(tiles[col][row+1]);
	    	}
	    	
	    	return result;
	    }
	    
	    /**
	     * Allocates an empty grid whose slots stay null until fillTiles runs.
	     */
	    public void setSize(int columnCount, int rowCount) {
	        rows = columnCount;
	        columns = rowCount;
	        tiles = new Tile[rows][columns];
	    }
	    
	    /**
	     * Every tile sees every event and checks for itself whether the point hits it; the view is
	     * then redrawn.
	     */
	    public void onTouch(MotionEvent event, BaseGameActivity activity) {
	    	for (int i=0; i<rows; i++) {
	    		for (int j=0; j<columns; j++) {
	    			tiles[i][j].onTouch(event, activity);
	    		}
	    	}
	    	
	    	invalidate();
	    }
	    
	    /**
	     * Replays a path by resetting every tile to Default and then posting a SelectTask for each
	     * cell, in order, 150 ms apart, plus a ResetFlagTask one step after the last. For three
	     * cells the tasks fire at 150, 300 and 450 ms, with the reset at 600 ms, and while
	     * highlighted is true further calls do nothing.
	     */
	    public void highlightPath(List cells) {	    	
	    	if (!highlighted) {
	    		highlighted = true;
	    		for (int i=0; i<rows; i++) {
		    		for (int j=0; j<columns; j++) {
		    			tiles[i][j].setState(TileState.Default);
		    		}
		    	}
		    	
		    	invalidate();
		    	
		    	int time = 0;
				for (Cell cell : (List<Cell>)cells) {
					Tile tile = tiles[cell.row][cell.col];
					time++;
					handler.postDelayed(new SelectTask(this, tile), 150 * time);
				}
				
				new Handler().postDelayed(new ResetFlagTask(this), 150 * (cells.size() + 1));
	    	}
	    }

	    /**
	     * letters must be at least rows by columns and use the same column-first layout, and each
	     * Tile is created at its grid position with the token found there.
	     */
	    public void fillTiles(Token[][] letters) {
	    	Context context = getContext();
	    	
	    	for (int col=0; col<rows; col++) {
	    		for (int row=0; row<columns; row++) {
	    			tiles[col][row] = new Tile(context, col, row, letters[col][row]);
	    		}
	    	}
	    }
	    
	    /**
	     * Builds a turned copy of the grid by moving the tile at [j][rows-1-i] to [i][j], so on 4
	     * by 4 the tile at [0][3] lands at [0][0]. Each tile's stored position is updated, so its
	     * bounds are recomputed on its next draw. The indexing assumes rows equals columns.
	     */
	    protected Tile[][] rotateTiles(Tile[][] elements) {
			Tile[][] result = new Tile[rows][columns];
			
			for (int i=0; i<rows; i++) {
				for (int j=0; j<columns; j++) {
					Tile tile = elements[j][rows-i-1];
										
					tile.setPosition(i, j);
					result[i][j] = tile;
				}
			}
			
			return result;
		}
	    
	    public Tile getTile(int col, int row) {
	    	return tiles[col][row];
	    }

	    public int getMaxColumns() {
	    	return columns;
	    }
	    
	    public int getMaxRows() {
	    	return rows;
	    }
	    
	    @Override
	    protected void onAnimationEnd() {
	    	super.onAnimationEnd();

	    	rotating = false;
	    	tiles = rotateTiles(tiles);
	    }
	    
	    @Override
	    protected void onDraw(Canvas canvas) {
	        if (canvas != null) {
	            canvas.drawColor(Color.TRANSPARENT);
	            
	            // Each tile gets the current rotation, so it can turn about its own centre while
	            // rotating is set.
	            for (int col=0; col<rows; col++) {
					for (int row=0; row<columns; row++) {
						tiles[col][row].draw(canvas, paint, rotating, rotation);
					}
				}
	        }
	    }
	    
	    @Override
	    protected void onMeasure(int widthSpec, int heightSpec) {
	    	// In the layout editor a 5 by 5 grid of zero tokens is built so the view can be
	    	// previewed without game data.
	    	if (isInEditMode()) {
	    		rows = 5;
	    		columns = 5;
	    		
	    		tiles = new Tile[rows][columns]; 
	    		
	    		for (int col=0; col<rows; col++) {
					for (int row=0; row<columns; row++) {
						tiles[col][row] = new Tile(getContext(), col, row, new Token(0));
					}
				}
	    	}
			
			int screenWidth = getResources().getDisplayMetrics().widthPixels;
			int screenHeight = getResources().getDisplayMetrics().heightPixels;
				
			int minWidth = Math.min(screenWidth, screenHeight);
			int maxWidth = Math.max(screenWidth, screenHeight);

			// The board takes the smaller of the offered width and height, capped at 66% of the
			// screen's long side, which on a 1080 by 1920 screen is 1267 pixels.
			int width = Math.min(MeasureSpec.getSize(widthSpec), MeasureSpec.getSize(heightSpec));
			if (width > maxWidth * 0.66) {
				width = (int)(maxWidth * 0.66);
			}

			// With a 1080 pixel short side, an 864 pixel board gives delta 0.8 and keeps it, while
			// a 1026 pixel board gives 0.95, which is then raised to 1.0.
			double delta = (double)width / minWidth;

			// Boards that nearly fill the short side of the screen use the full gap
			if (1.0 - delta < 0.1) {
				delta = 1.0;
			}
				
			// The gap scales TILE_GAP dp by delta, so at density 2 and delta 1.0 it is 32 pixels.
			gap = (int)(TILE_GAP * delta * getResources().getDisplayMetrics().density);

			int maxCells = Math.max(rows, columns);
			// Cells split the width across the longer grid side, less one gap each; a 1000 pixel
			// width over 4 cells with a 32 pixel gap gives 218, and a label text size of 87.2.
			cellSize = (width / maxCells) - gap;
			textSize = (float)cellSize * 0.4f;
			smallTextSize = (float)cellSize * 0.2f;
			bonusTextSize = (float)cellSize * 0.2f;
			padding = (int)((float)cellSize * 0.2f);

			// The view is measured exactly as cell plus gap per cell, 4 times 250 = 1000 pixels
			// square in the example, which integer division can make smaller than width.
			int finalSize = MeasureSpec.makeMeasureSpec(maxCells * (cellSize + gap), MeasureSpec.EXACTLY);
			
			// Every tile gets the new metrics here, so the grid must be filled before measuring.
			for (int i=0; i<rows; i++) {
				for (int j=0; j<columns; j++) {
					tiles[i][j].setMetrics(cellSize, textSize, smallTextSize, bonusTextSize, gap, padding, stroke);
				}
			}
			
	        super.onMeasure(finalSize, finalSize);
	    }
	    
	    /**
	     * Only a change in angle marks the board as rotating, and rotating is cleared only by
	     * onAnimationEnd.
	     */
	    public void setElementRotation(float percent) {
	    	if (rotation != percent) {
		    	rotating = true;
		    	rotation = percent;
	    	}	    	
	    }
	    
	    
	    /**
	     * The base gap, in density-independent pixels, which onMeasure scales by delta and screen
	     * density.
	     */
	    private static final int TILE_GAP = 16;
}

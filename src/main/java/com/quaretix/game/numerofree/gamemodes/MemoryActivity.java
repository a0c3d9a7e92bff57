package com.quaretix.game.numerofree.gamemodes;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.quaretix.game.numerofree.AdActivity;
import com.quaretix.game.numerofree.MainApplication;
import com.quaretix.game.numerofree.R;
import com.quaretix.game.numerofree.achievements.AchievementNotifier;
import com.quaretix.numberment.BonusType;
import com.quaretix.numberment.NumberApplication;
import com.quaretix.numberment.Tile;
import com.quaretix.numberment.TileState;
import com.quaretix.numberment.Token;
import com.quaretix.numberment.engine.BoardGenerator;
import com.quaretix.numberment.base.ScreenData;
import com.quaretix.numberment.game.board.BaseGameActivity;
import com.quaretix.numberment.game.board.GameState;

import java.util.ArrayList;
import java.util.List;

/**
 * Memory mode: each round asks for one more element, and the player must tap the whole chain again
 * in order. Each new element is taken from the tiles next to the previous one.
 */
public class MemoryActivity extends BaseGameActivity {
	/**
	 * Board side length. It stays 6 unless onCreate replaces it with the BoardSize for the
	 * "difficulty" extra.
	 */
	protected int boardSize = 6;

	/// <summary>
	/// Clears the current selection and starts a new sequence. A player who got stuck gets a bonus first.
	/// </summary>
	private void resetGame( boolean gotStuck ) {
		if( gotStuck ) {
			//Give the player a reasonable bonus when they get stuck and restart.
			addScore( 50 );
			showStuckBonusToast();
		}
		// moves is zeroed because pickNextElement increments it, which leaves 1 for the new first
		// element.
		moves = 0;
		selectedElements.clear();
		// With the selection cleared, pickNextElement draws the first element from anywhere on the
		// board.
		pickNextElement();
	}
	
	@Override
	protected void initGame() {
		nextActivity = AdActivity.class;
		gameboard.setSize( boardSize, boardSize );
		// A null board means a fresh game. Otherwise the board and the fields restored in onCreate
		// are kept, and currentElement must already be set for the status text.
		if( board == null ) {
			board = new Token[boardSize][boardSize];
			BoardGenerator.fillNumbers( random, 1, 9, board, boardSize, false );
			super.initGame();
			// This runs only for a fresh board, because it would replace the element the player is
			// looking for. It reads tiles from gameboard, so it comes after super.initGame.
			pickNextElement();
		} else {
			super.initGame();
			statusBoard.setText( "Next element: " + currentElement.toString() );
		}
		putStat( "mode", R.string.memory );
		refreshScore();
	}

	private void finishMemoryGame( ScreenData lastScreen ) {
		if( lastScreen == null )
			lastScreen = new ScreenData();
		lastScreen.targetClass = MemoryActivity.class;
		lastScreen.boardSize = boardSize;
		lastScreen.difficulty = difficulty;
		Intent intent = new Intent();
		// The replay intent keeps the difficulty the game started with, defaulting to EASY.
		intent.putExtra( "difficulty", getIntent().getIntExtra( "difficulty", BoardSize.EASY.ordinal() ) );
		lastScreen.launchIntent = intent;
		super.finishGame( lastScreen );
		MainApplication.lastResults = lastScreen;
	}
	
	@Override
	public void finishGame( ScreenData lastScreen ) {
		finishMemoryGame( lastScreen );
	}

	@Override
	protected boolean isPerkEnabled( BonusType type ) {
		return MainApplication.isModeUnlocked( type );
	}
	
	@Override
	protected void onBoardChanged() { }

	/**
	 * Checks whether the active tiles match the selected elements, in order.
	 */
	private boolean matchesSelection() {
		// Different lengths never match, including a tap count that has gone past the chain.
		if( activeTiles.size() != selectedElements.size() ) {
			return false;
		}

		for( int i = 0; i < activeTiles.size(); i++ ) {
			// Tiles are compared position by position, so the right elements in the wrong order
			// fail.
			if( !((Tile)activeTiles.get( i )).getToken().matches( ((Tile)selectedElements.get( i )).getToken() ) ) {
				return false;
			}
		}
		return true;
	}

	@Override
	protected TileState getDefaultState() {
		// The player has tapped as many tiles as the chain is long, so the newest tap is checked
		// against currentElement and recorded if it matches.
		if( activeTiles.size() == moves ) {
			if( activeTiles.size() > 1 ) {
				Tile nTile = (Tile)activeTiles.get( activeTiles.size() - 1 );
				// A tile already in the selection is never added twice.
				if( !selectedElements.contains( nTile ) && nTile.getToken().matches( currentElement ) ) {
					selectedElements.add( nTile );
				}
			} else  {
				if( ((Tile)activeTiles.get( 0 )).getToken().matches( currentElement ) ) {
					selectedElements.add( activeTiles.get( 0 ) );
				}
			}
			if( matchesSelection() ) {
				// Example: a chain of 4 on difficulty 2 scores 4 * 3 = 12.
				addScore( moves * multipliers[difficulty] );
				pickNextElement();
				return TileState.Correct;
			}
		} else if( moves == 2 && activeTiles.size() == 1 ) {
			showIncorrectStartToast();
		}
		//The selection did not match, so the sequence restarts once more than one element was asked for.
		if( moves > 1 ) {
			resetGame( false );
		} else {
			// With a single element asked for, that element stays current and moves is held at 1.
			moves = 1;
		}
		return TileState.Incorrect;
	}

	/// <summary>
	/// Find the next Element to look for. If there isn't a previous element, then pick a random element to use
	/// </summary>
	private void pickNextElement() {
		List<Tile> options;
		// Reseeded from the clock on every pick.
		random.setSeed( System.currentTimeMillis() );
		if( selectedElements.size() == 0 ) {
			// Any cell of the boardSize x boardSize board can start a chain.
			int x = random.nextInt( boardSize ), y = random.nextInt( boardSize );
			currentElement = gameboard.getTile( x, y ).getToken();
		} else { 
			//If we have a previous element, the next element will be chosen from the adjacent list of that element
			Tile lastElement = (Tile)selectedElements.get( selectedElements.size() - 1 );
			options = gameboard.getNeighbors( lastElement );

			//Find the next element that isn't already in the selection.
			int i, index = random.nextInt( options.size() );
			Tile newElement = options.get( index );
			// The walk stops at the first tile not yet selected. The counter bounds it, so a
			// neighbourhood that is fully used ends the loop.
			for( i = 0; selectedElements.contains( newElement ) && i <= options.size(); i++ ) {
				index++;
				newElement = options.get( index % options.size() );
			}

			//If all of the adjacent tiles are already part of the selection, then the game will be stuck until
			//you recreate the game board.
			if( i >= options.size() ) {
				resetGame( true );
				// resetGame has already run pickNextElement, which set the status and counted the
				// move, so the rest is skipped.
				return;
			}
			currentElement = newElement.getToken();
		}
		// Yellow marks the start of a chain and white a continuation.
		if( selectedElements.size() == 0 ) {
			statusBoard.setText( "First element: " + currentElement.toString() );
			statusBoard.setTextColor( Color.YELLOW );
		} else {
			statusBoard.setText( "Next element: " + currentElement.toString() );
			statusBoard.setTextColor( Color.WHITE );
		}
		// moves now equals the length of the chain to tap: 1 after a fresh start, 3 after two
		// correct rounds.
		moves++;
	}

	//Keep track of the elements the user has already selected.
	protected ArrayList selectedElements;
	//The element being looked for by the player.
	protected Token currentElement;
	//How many moves the player has used for the current element.
	protected int moves;

	//The current difficulty selected by the player. Used for the score multiplier.
	protected int difficulty;
	//Score multipliers per difficulty, rewarding the player for harder difficulties.
	protected final static int[] multipliers = { 1, 2, 3 };
	
	@Override
	protected String getGameId() {
		String id = MemoryActivity.class.getSimpleName();
		// Difficulties outside 0 to 2 return the bare class name.
		switch( difficulty ) {
			case 0:
				id += "_easy";
				break;
			case 1:
				id += "_medium";
				break;
			case 2:
				id += "_hard";
				break;
		}
		return id;
	}
	
	/**
	 * Shows the chain-restart hint, with "i" in the score slot instead of points.
	 */
	protected void showIncorrectStartToast() {
		Context context = getBaseContext();
		String text = getString( R.string.memory_incorrect_start );
		Toast toast = Toast.makeText( context, text, Toast.LENGTH_LONG );
		View layout = View.inflate( this, R.layout.toast_layout, null );
		TextView msg = (TextView)layout.findViewById( R.id.achievement_title );
		msg.setText( getString(R.string.memory_incorrect_start) );
		msg = (TextView)layout.findViewById( R.id.achievement_score );
		msg.setText( "i" );
		msg.setBackgroundResource( R.color.menu_button_used );
		toast.setView( layout );
		toast.getView().setBackgroundResource( R.drawable.toast_frame_holo );
		toast.show();
	}
	
	protected void showStuckBonusToast() {
		String text = getString( R.string.memory_got_stuck_bonus );
		Toast toast = Toast.makeText( this, text, Toast.LENGTH_SHORT );
		View layout = View.inflate( this, R.layout.toast_layout, null );
		TextView msg = (TextView)layout.findViewById( R.id.achievement_title );
		msg.setText( text );
		msg = (TextView)layout.findViewById( R.id.achievement_score );
		// Must match the 50 points added in resetGame.
		msg.setText( "+50" );
		toast.setView( layout );
		toast.getView().setBackgroundResource( R.drawable.toast_frame_holo );
		toast.show();
	}
	
	@Override
	public void onCreate( Bundle savedInstanceState ) {
		setContentView( R.layout.numbers_in_game_layout );
		if( getIntent().hasExtra( "difficulty" ) ) {
			// Without the extra, difficulty stays 0 and boardSize stays 6. With it, difficulty
			// also indexes multipliers.
			difficulty = getIntent().getIntExtra( "difficulty", BoardSize.EASY.ordinal() );
			boardSize = BoardSize.values()[difficulty].getSize();
		}
		GameState cachedData = (GameState)getLastNonConfigurationInstance();
		// After a configuration change the chain, element and move count are restored, not
		// redrawn.
		if( cachedData != null ) {
			BoardState bState = (BoardState)cachedData.modeState;
			selectedElements = bState.selectedElements;
			currentElement = bState.currentElement;
			moves = bState.moves;
		} else {
			moves = 0;
			currentElement = null;
			selectedElements = new ArrayList();
		}
		super.onCreate( savedInstanceState );
		NumberApplication.getRuleSet().setListener( new AchievementNotifier( this ) );
	}
	
	@Override
	public Object onRetainNonConfigurationInstance() {
		GameState state = (GameState)super.onRetainNonConfigurationInstance();
		BoardState cachedData = new BoardState();
		// The list is passed by reference, not copied.
		cachedData.selectedElements = selectedElements;
		cachedData.currentElement = currentElement;
		cachedData.moves = moves;
		state.modeState = cachedData;
		return state;
	}
	
}

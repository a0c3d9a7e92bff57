/*
 * Shows a target sum, and the player selects tiles on a 5x5 board of digits 1 to 9 whose numbers
 * add up to it. On a match, the tiles are recorded as an equation such as 3+4+5=12, the score
 * grows by that equation's token count, and a new target is drawn. Target bounds come from the
 * board total scaled by difficulty. Recent targets are kept in a short history so they are not
 * repeated. The target, history and upper bound are kept across configuration changes in a
 * ListState.
 */
package com.quaretix.game.numerofree.gamemodes;

import android.content.Intent;
import android.os.Bundle;

import com.quaretix.game.numerofree.AdActivity;
import com.quaretix.game.numerofree.MainApplication;
import com.quaretix.game.numerofree.R;
import com.quaretix.game.numerofree.achievements.AchievementNotifier;
import com.quaretix.numberment.BonusType;
import com.quaretix.numberment.NumberApplication;
import com.quaretix.numberment.Tile;
import com.quaretix.numberment.TileState;
import com.quaretix.numberment.Token;
import com.quaretix.numberment.TokenType;
import com.quaretix.numberment.engine.BoardGenerator;
import com.quaretix.numberment.engine.ExpressionEvaluator;
import com.quaretix.numberment.base.ScreenData;
import com.quaretix.numberment.game.board.BaseGameActivity;
import com.quaretix.numberment.game.board.GameState;

import java.util.ArrayList;
import java.util.List;

public class SumsActivity extends BaseGameActivity {
	protected static int maxHistory = 10;
	/**
	 * These shared tiles are inserted as the plus and equals separators when a found sum is
	 * recorded as an equation.
	 */
	protected static final Tile equalsToken = new Tile( null, 0, 0, new Token( TokenType.EQUALS ) );
	protected static final Tile plusToken = new Tile( null, 0, 0, new Token( TokenType.PLUS ) );

	public static int countElements( ArrayList elements ) {
		return elements.size();
	}

	@Override
	protected void initGame() {
		nextActivity = AdActivity.class;
		gameboard.setSize( 5, 5 );
		if( board == null ) {
			board = new Token[5][5];
			BoardGenerator.fillNumbers( random, 1, 9, board, 5, false );
			usedTargets = new ArrayList();
			int i, x, y;
			// Adds up all 25 cells. The upper target bound is 5/25, 7/25 or 10/25 of that total,
			// using integer division. A total of 125 gives 25, 35 or 50.
			for( i = 0, x = 0; x < 5; x++ ) {
				for( y = 0; y < 5; y++ ) {
					i += board[x][y].getNumber();
				}
			}
			switch( difficulty ) {
				case NORMAL:
					maxTarget = i * 7 / 25;
					break;
				case HARD:
					maxTarget = i * 10 / 25;
					break;
				default:
					maxTarget = i * 5 / 25;
					break;
			}
			pickNextTarget();
		} else {
			// On a retained board the target state comes back from the ListState that
			// onRetainNonConfigurationInstance stored.
			ListState state = (ListState)modeState;
			targetSum = state.targetSum;
			usedTargets = state.usedTargets;
			maxTarget = state.maxTarget;
		}
		infoBoard.setText( "Target Sum: " + targetSum );
		putStat( "mode", R.string.sum );
		refreshScore();
		statusBoard.setMaxWidth( 100 );
		super.initGame();
	}

	@Override
	public void finishGame( ScreenData lastScreen ) {
		if( lastScreen == null )
			lastScreen = new ScreenData();
		lastScreen.targetClass = SumsActivity.class;
		lastScreen.boardSize = 5;
		lastScreen.difficulty = difficulty.ordinal();
		Intent intent = new Intent();
		intent.putExtra( "difficulty", getIntent().getIntExtra( "difficulty", Tier.EASY.ordinal() ) );
		lastScreen.launchIntent = intent;
		super.finishGame( lastScreen );
		MainApplication.lastResults = lastScreen;
	}

	@Override
	protected boolean isPerkEnabled( BonusType type ) {
		return MainApplication.isModeUnlocked( type );
	}

	@Override
	protected void onBoardChanged() {
		String status = "";
		for( int i = 0; i < activeTiles.size(); i++ ) {
			status = status + ((Tile)activeTiles.get( i )).getToken() + "+";
		}
		// Each token is followed by a plus sign, so the last one is cut off. Tiles 3 and 4 give
		// 3+4+, which becomes 3+4.
		if( status.length() > 1 ) {
			statusBoard.setText( status.substring( 0, status.length() - 1 ) );
		} else {
			statusBoard.setText( status );
		}
	}

	@Override
	protected TileState getDefaultState() {
		int sum = ExpressionEvaluator.sumNumbers( toTokenList( activeTiles ) );
		TileState state = TileState.Incorrect;
		if( sum == targetSum ) {
			state = TileState.Correct;
			int size = activeTiles.size();
			// With n tiles there are n-1 plus signs between them. Three tiles give 5 slots, filled
			// on even indexes with tiles and on odd indexes with pluses.
			int gSize = size + (size - 1);
			ArrayList parts = new ArrayList( gSize );
			// Interleave the selected tiles with plus signs, then append "= sum".
			for( int i = 0, i2 = 0; i2 < gSize; i2++ ) {
				if( (i2 % 2) == 0 ) {
					parts.add( activeTiles.get( i++ ) );
				} else {
					parts.add( plusToken );
				}
			}
			parts.add( equalsToken );
			parts.add( new Tile( this, 0, 0, new Token( sum, sum ) ) );
			ArrayList tiles = toTokenList( parts );
			addWordToList( tiles );
			// The score is the number of tokens in the equation. 3+4+5=12 has seven, so it scores
			// 7.
			addScore( countElements( tiles ) );
			pickNextTarget();
			infoBoard.setText( "Target Sum: " + targetSum );
		}
		return state;
	}
	
	protected int targetSum;
	protected int maxTarget = 40;
	protected int minTarget = 10;
	protected List usedTargets;
	
	protected Tier difficulty;
	
	@Override
	protected String getGameId() {
		String gameId = SumsActivity.class.getSimpleName();
		switch( difficulty ) {
			case EASY:
				gameId += "_easy";
				break;
			case NORMAL:
				gameId += "_medium";
				break;
			case HARD:
				gameId += "_hard";
				break;
		}
		return gameId;
	}
	
	protected void pickNextTarget( ) {
		// random.nextInt needs a positive bound, so maxTarget must exceed minTarget. The draw
		// falls in minTarget to maxTarget-1, then steps up past used values, so it can go beyond
		// that range.
		targetSum = minTarget + random.nextInt( maxTarget - minTarget );
		while( usedTargets.contains( targetSum ) ) {
			targetSum++;
		}
		// The oldest entry is dropped only when the size is already above maxHistory, before the
		// add. So the history holds at most 11 targets.
		if( usedTargets.size() > maxHistory ) {
			usedTargets.remove( 0 );
		}
		usedTargets.add( targetSum );
	}

	@Override
	public void onCreate( Bundle savedInstanceState ) {
		setContentView( R.layout.in_game_layout );
		if( getIntent().hasExtra( "difficulty" ) ) {
			int ordinal = getIntent().getIntExtra( "difficulty", Tier.EASY.ordinal() );
			// The extra is an ordinal into Tier. It is read before the base onCreate runs.
			difficulty = Tier.values()[ordinal];
		}
		super.onCreate( savedInstanceState );
		NumberApplication.getRuleSet().setListener( new AchievementNotifier( this ) );
	}
	
	@Override
	public Object onRetainNonConfigurationInstance() {
		GameState state = (GameState)super.onRetainNonConfigurationInstance();
		ListState cachedData = new ListState();
		cachedData.targetSum = targetSum;
		// minTarget is not kept, so after recreation it takes its default value again.
		cachedData.usedTargets = usedTargets;
		cachedData.maxTarget = maxTarget;
		state.modeState = cachedData;
		return state;
	}

}

/*
 * Builds a 5x5 board whose equals cells and operator cells sit at fixed spots for the chosen
 * shape, with digits 0 to 9 filled in by the generator. Each selection is scored by
 * getDefaultState. A selection counts only if it has at least three tiles and exactly one equals
 * sign, not in first place, and the evaluator finds it valid and equal. A new equation earns
 * computeScore points. The longest equation and most digits seen are kept as records, written as
 * stats, and carried across configuration changes in a PointState.
 */
package com.quaretix.game.numerofree.gamemodes;

import android.content.Intent;
import android.os.Bundle;

import com.quaretix.game.numerofree.AdActivity;
import com.quaretix.game.numerofree.MainApplication;
import com.quaretix.game.numerofree.R;
import com.quaretix.game.numerofree.achievements.AchievementNotifier;
import com.quaretix.numberment.BonusType;
import com.quaretix.numberment.EvaluationResult;
import com.quaretix.numberment.NumberApplication;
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

public class OperatorsActivity extends BaseGameActivity {
	protected TileShape shape = TileShape.SQUARE;

	private int minusTokensLeft;
	private int plusTokensLeft;
	private int maxDigitsUsed;
	private int maxEquationLength;

	/**
	 * Returns false at once if an equals sign leads the list. Otherwise it is true only when
	 * exactly one is found, so [3, =, 3] passes, while [1, =, 1, =, 1] and an empty list fail.
	 */
	public static boolean hasSingleEquals( List elements ) {
		int count = 0;
		Token token;
		int size = elements.size();
		for( int i = 0; i < size; i++ ) {
			token = (Token)elements.get( i );
			if( token.getType() == TokenType.EQUALS ) {
				if( i == 0 ) {
					return false;
				}
				count++;
			}
		}
		return count == 1;
	}

	/**
	 * Each run of consecutive number tokens scores 5 per digit when it has two or more digits, or
	 * 1 when it is a single digit. Every other token adds its own getPoints. For 12+3=15 the runs
	 * give 10, 1 and 10, so the score is 21 plus the points of + and =.
	 */
	public static int computeScore( ArrayList elements ) {
		Token token;
		int size = elements.size();
		int count = 0, score = 0;
		for( int i = 0; i < size; i++ ) {
			token = (Token)elements.get( i );
			if( token.isNumber() ) {
				count++;
			} else {
				if( count > 1 ) {
					score += count * 5;
				} else if( count == 1 ) {
					score += 1;
				}
				score += token.getPoints();
				count = 0;
			}
		}

		// The loop only scores a run when a non-number follows it, so the run that ends the list
		// is scored here.
		if( count > 1 ) {
			score += count * 5;
		} else if( count == 1 ) {
			score += 1;
		}
		return score;
	}

	@Override
	protected void initGame() {
		nextActivity = AdActivity.class;
		// The operator and equals coordinates below assume this fixed 5x5 size.
		gameboard.setSize( 5, 5 );
		if( board == null ) {
			// Reset only for a new board; a retained one keeps the restored record.
			maxDigitsUsed = 0;
			board = new Token[5][5];
			switch( shape ) {
				case SQUARE:
					BoardGenerator.putCell( 1, 1, new Token( TokenType.EQUALS ), board );
					BoardGenerator.putCell( 3, 1, new Token( TokenType.EQUALS ), board );
					BoardGenerator.putCell( 1, 3, new Token( TokenType.EQUALS ), board );
					BoardGenerator.putCell( 3, 3, new Token( TokenType.EQUALS ), board );
					// The budgets add up to exactly the number of placeToken calls for the shape:
					// 4+5 for the 9 square cells and 2+2 for the 4 diamond cells. Each call uses
					// exactly one, so both reach zero after the last call.
					minusTokensLeft = 4;
					plusTokensLeft = 5;
					placeToken( 2, 2 );
					placeToken( 0, 2 );
					placeToken( 2, 0 );
					placeToken( 4, 2 );
					placeToken( 2, 4 );
					placeToken( 0, 0 );
					placeToken( 4, 0 );
					placeToken( 4, 4 );
					placeToken( 0, 4 );
					break;
				case DIAMOND:
					BoardGenerator.putCell( 2, 2, new Token( TokenType.EQUALS ), board );
					BoardGenerator.putCell( 0, 2, new Token( TokenType.EQUALS ), board );
					BoardGenerator.putCell( 4, 2, new Token( TokenType.EQUALS ), board );
					BoardGenerator.putCell( 2, 0, new Token( TokenType.EQUALS ), board );
					BoardGenerator.putCell( 2, 4, new Token( TokenType.EQUALS ), board );
					minusTokensLeft = 2;
					plusTokensLeft = 2;
					placeToken( 1, 1 );
					placeToken( 1, 3 );
					placeToken( 3, 1 );
					placeToken( 3, 3 );
					break;
			}
			// Runs after the equals and operator cells are placed.
			BoardGenerator.fillNumbers( random, 0, 9, board, 5, true );
		}
		refreshScore();
		putStat( "mode", R.string.numbers );
		statusBoard.setText( " " );
		super.initGame();
	}

	// Places a random operator while both kinds are still available, otherwise the remaining kind.
	protected void placeToken( int x, int y ) {
		if( minusTokensLeft > 0 && plusTokensLeft > 0 ) {
			// Any result other than MINUS is counted against the plus budget.
			if( BoardGenerator.placeRandomOperator( x, y, random, false, board ) == TokenType.MINUS ) {
				minusTokensLeft--;
			} else {
				plusTokensLeft--;
			}
		} else if( minusTokensLeft > 0 ) {
			BoardGenerator.setCellAt( x, y, new Token( TokenType.MINUS ), board );
			minusTokensLeft--;
		} else {
			BoardGenerator.setCellAt( x, y, new Token( TokenType.PLUS ), board );
			plusTokensLeft--;
		}
	}

	@Override
	public void finishGame( ScreenData lastScreen ) {
		if( lastScreen == null )
			lastScreen = new ScreenData();
		lastScreen.targetClass = OperatorsActivity.class;
		// The board is the fixed 5x5 size, and the replay intent carries the shape ordinal.
		lastScreen.boardSize = 5;
		Intent intent = new Intent();
		intent.putExtra( "shape", shape.ordinal() );
		lastScreen.launchIntent = intent;

		super.finishGame( lastScreen );
		MainApplication.lastResults = lastScreen;
	}

	@Override
	protected boolean isPerkEnabled( BonusType type ) {
		return MainApplication.isModeUnlocked( type );
	}

	@Override
	protected void updateStats() {
		putStat( "max_digits_used", maxDigitsUsed );
		putStat( "max_equation_length", maxEquationLength );
		super.updateStats();
	}

	@Override
	protected void onBoardChanged() {
		refreshStatus();
	}

	@Override
	protected TileState getDefaultState() {
		TileState state = TileState.Default;
		if( activeTiles.size() >= 3 ) {
			ArrayList sequence = toTokenList( activeTiles );
			// A TooSmall, Incorrect or Used result adds no score and leaves the records unchanged.
			if( hasSingleEquals( sequence ) ) {
				EvaluationResult evaluation = ExpressionEvaluator.evaluate( sequence );
				if( evaluation.isValid() ) {
					if( evaluation.isEqual() ) {
						// An equation already in the word list is reported as Used and scores
						// nothing again.
						if( !containsWord( sequence ) ) {
							addWordToList( sequence );
							// The records only grow, and they only change on a new correct
							// equation.
							int digits = evaluation.getMaxDigits();
							if( digits > maxDigitsUsed ) {
								maxDigitsUsed = digits;
							}
							if( sequence.size() > maxEquationLength ) {
								maxEquationLength = sequence.size();
							}
							addScore( computeScore( sequence ) );
							state = TileState.Correct;
						} else {
							state = TileState.Used;
						}
					} else {
						state = TileState.Incorrect;
					}
				} else {
					state = TileState.Incorrect;
				}
			} else {
				state = TileState.Incorrect;
			}
		} else {
			state = TileState.TooSmall;
		}
		return state;
	}

	@Override
	protected String getGameId() {
		String gameId = OperatorsActivity.class.getSimpleName();
		switch( shape ) {
			case SQUARE:
				gameId += "_square";
				break;
			case DIAMOND:
				gameId += "_diamond";
				break;
		}
		return gameId;
	}

	@Override
	public void onCreate( Bundle savedInstanceState ) {
		setContentView( R.layout.numbers_in_game_layout );
		// The shape is read from the extra as an ordinal into TileShape. Without the extra it
		// stays SQUARE, and it is set before the base onCreate runs.
		if( getIntent().hasExtra( "shape" ) ) {
			shape = TileShape.values()[getIntent().getIntExtra( "shape", TileShape.SQUARE.ordinal() )];
		}
		GameState cachedData = (GameState)getLastNonConfigurationInstance();
		if( cachedData != null ) {
			// The retained mode state must be the PointState stored by
			// onRetainNonConfigurationInstance.
			PointState state = (PointState)cachedData.modeState;
			maxDigitsUsed = state.maxDigitsUsed;
			maxEquationLength = state.maxEquationLength;
		} else {
			maxDigitsUsed = 0;
			maxEquationLength = 0;
		}
		super.onCreate( savedInstanceState );
		NumberApplication.getRuleSet().setListener( new AchievementNotifier( this ) );
	}

	@Override
	public Object onRetainNonConfigurationInstance() {
		GameState state = (GameState)super.onRetainNonConfigurationInstance();
		PointState pointState = new PointState();
		pointState.maxDigitsUsed = maxDigitsUsed;
		pointState.maxEquationLength = maxEquationLength;
		state.modeState = pointState;
		return state;
	}

}

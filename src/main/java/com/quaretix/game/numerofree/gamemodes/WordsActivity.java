/*
 * Runs the word-finding mode on a 4 by 4 board. initGame takes the word set, combo map and board
 * cells from a retained WordsState or, once, from MainApplication statics, then records the
 * longest and highest-scoring word as stats. When asked for the state of the current selection,
 * getDefaultState turns the selected tokens into text and classifies it as too short, already
 * found, new or unknown, scoring new words by summing per-letter values.
 * onRetainNonConfigurationInstance packs words and combos into a WordsState, and finishGame hands
 * them to WordsLoadingActivity.
 */
package com.quaretix.game.numerofree.gamemodes;

import android.os.Bundle;

import com.quaretix.game.numerofree.AdActivity;
import com.quaretix.game.numerofree.MainApplication;
import com.quaretix.game.numerofree.R;
import com.quaretix.game.numerofree.WordsLoadingActivity;
import com.quaretix.game.numerofree.achievements.AchievementNotifier;
import com.quaretix.numberment.BonusType;
import com.quaretix.numberment.Expression;
import com.quaretix.numberment.NumberApplication;
import com.quaretix.numberment.TileState;
import com.quaretix.numberment.base.ScreenData;
import com.quaretix.numberment.engine.ExpressionEvaluator;
import com.quaretix.numberment.game.board.BaseGameActivity;
import com.quaretix.numberment.game.board.GameState;
import com.quaretix.numberment.game.board.WordEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class WordsActivity extends BaseGameActivity {

	/**
	 * Indexed by character minus 'A', with one row for each letter from A to Z; scoreWord reads
	 * only the first entry of each row.
	 */
	public static final int[][] LETTER_SCORES = {
			{ 2, 8 },
			{ 6, 2 }, { 4, 3 }, { 4, 4 }, { 1, 10 }, { 6, 1 },
			{ 5, 3}, { 5, 2 }, { 1, 10 }, { 8, 1 }, { 7, 1 }, { 3, 5 },
			{ 5, 3 }, { 3, 7 }, { 3, 7 }, { 5, 3 }, { 8, 1 }, { 2, 6 },
			{ 1, 8 }, { 3, 6 }, { 4, 3 }, { 7, 1 }, { 7, 1 }, { 9, 1 },
			{ 6, 2 }, { 8, 1 }
		};

	/**
	 * Adds the first LETTER_SCORES entry for each character, so it needs uppercase A to Z and any
	 * other character indexes outside the table; "AB" scores 2 + 6 = 8 and an empty name scores 0.
	 */
	public int scoreWord(String name) {
		int sum = 0;
		
		for (int i=0; i<name.length(); i++) {
			char c = name.charAt(i);
			sum += LETTER_SCORES[c - 'A'][0];
		}
		
		return sum;
	}
	protected Set<String> words;
	protected Map<String, Expression> comboMap;

	protected int wordCount;

	@Override
	protected void initGame() {
		// Reseeds the shared random source from the clock, so games started at different times
		// draw differently.
		random.setSeed(System.currentTimeMillis());
		nextActivity = AdActivity.class;

		// A retained WordsState restores the word set and combo map after a configuration change.
		// Otherwise they come from MainApplication, and the statics are cleared so they are
		// consumed once.
		if (modeState != null) {
			words = ((WordsState) modeState).words;
			comboMap = ((WordsState) modeState).comboMap;
		} else {
			words = new HashSet<String>(MainApplication.boardWords);
			MainApplication.boardWords = null;
			comboMap = new HashMap<String, Expression>(MainApplication.boardComboMap);
			MainApplication.boardComboMap = null;
		}

		// The grid is 4 by 4 here, matching the boardSize of 4 that finishGame passes on.
		gameboard.setSize(4, 4);

		// An existing board is kept; otherwise the prepared cells are taken from MainApplication
		// and the static is cleared so they are used once.
		if (board == null) {
			board = MainApplication.boardCells;
			MainApplication.boardCells = null;
		}

		// wordCount is the number of findable words and the denominator in updateFoundText, so it
		// must be set before that call.
		wordCount = words.size();

		updateFoundText();
		int max = 0;
		int score = 0;
		// One pass records the longest word length and the highest single-word score, both of
		// which stay 0 for an empty word set.
		for (String item : words) {
			
			if (item.length() > max) {
				max = item.length();
			}
			int temp = scoreWord(item);
			if (temp > score) {
				score = temp;
					
			}
		}
		putStat("longest_word", max);
		putStat("max_combos", wordCount);
		putStat("highest_scoring_word", score);
		refreshScore();
		putStat("mode", R.string.words);
		statusBoard.setText(" ");

		// The base initialization runs only after the words, board and stats are in place.
		super.initGame();
	}

	@Override
	public void finishGame(ScreenData data) {
		// A null argument is allowed and is replaced by a fresh ScreenData.
		if (data == null) {
			data = new ScreenData();
		}

		data.targetClass = WordsLoadingActivity.class;
		data.words = words;
		data.comboMap = comboMap;
		data.boardSize = 4;

		super.finishGame(data);

		// The data is stored as the last results only after the base finishGame has used it.
		MainApplication.lastResults = data;
	}

	@Override
	protected boolean isPerkEnabled(BonusType bonus) {
		return MainApplication.isModeUnlocked(bonus);
	}

	@Override
	protected void updateStats() {
		int max = 0;
		// combos holds found words as WordEntry items, and their length is measured in tokens
		// rather than characters.
		for (WordEntry entry : (ArrayList<WordEntry>) combos) {
			if (entry.tokens.size() > max) {
				max = entry.tokens.size();
			}
		}
		putStat("longest_word_found", max);
		super.updateStats();
	}
	
	@Override
	protected void onBoardChanged() {
		refreshStatus();
	}

	@Override
	protected TileState getDefaultState() {
		// Incorrect is kept when a selection long enough to check is not in the word set.
		TileState result = TileState.Incorrect;

		ArrayList cells = toTokenList(activeTiles);

		// Fewer than three tiles give TooSmall; three or more forming an already found word give
		// Used; text shorter than the dictionary minimum gives Default; an unknown word stays
		// Incorrect; a new word is added to the list, scored and gives Correct.
		if (cells.size() >= 3) {
			if (containsWord(cells)) {
				result = TileState.Used;
			} else {
				String word = ExpressionEvaluator.toText(cells);

				if (word.length() >= MainApplication.dictionary.getMinLength()) {
					if (words.contains(word)) {
						addWordToList(cells);
						int wordScore = scoreWord(word);
						putStat("word_score", wordScore);
						addScore(wordScore);
						result = TileState.Correct;
						updateFoundText();
					}
				} else {
					result = TileState.Default;
				}		
			}
		} else {
			result = TileState.TooSmall;
		}

		return result;
	}

	@Override
	protected String getGameId() {
		return WordsActivity.class.getSimpleName();
	}

	/**
	 * Shows found against total, for example "3 of 12 words found", from combos.size() and
	 * wordCount.
	 */
	protected void updateFoundText() {
		StringBuilder text = new StringBuilder();
		text.append(combos.size());
		text.append(" of ");
		text.append(wordCount);
		text.append(" words found");

		infoBoard.setText(text.toString());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.words_in_game_layout);
		super.onCreate(savedInstanceState);

		// Each onCreate installs a new AchievementNotifier bound to this activity as the rule set
		// listener.
		NumberApplication.getRuleSet().setListener(new AchievementNotifier(this));
	}

	@Override
	public Object onRetainNonConfigurationInstance() {
		// The base GameState is extended with a WordsState that carries the same word set and
		// combo map references.
		GameState data = (GameState) super.onRetainNonConfigurationInstance();

		WordsState localData = new WordsState();
		localData.words = words;
		localData.comboMap = comboMap;
		data.modeState = localData;

		return data;
	}
}

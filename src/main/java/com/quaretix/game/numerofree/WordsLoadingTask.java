/*
 * Builds a 4×4 letter board and its list of findable words off the main thread, then publishes
 * them in MainApplication.boardCells, boardWords and boardComboMap. On the first run it parses a
 * bundled raw resource: a 16-letter line, then one line of column-row digit pairs per word.
 * Otherwise it generates up to five random boards, searches each with WordSearcher and
 * BoardWordCallback, and keeps the one with the most words. onPostExecute sets the loaded flag,
 * then colours the loading views and opens WordsActivity.
 */
package com.quaretix.game.numerofree;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaretix.game.numerofree.gamemodes.WordsActivity;
import com.quaretix.numberment.Expression;
import com.quaretix.numberment.Token;
import com.quaretix.numberment.engine.BoardGenerator;
import com.quaretix.numberment.engine.Cell;
import com.quaretix.numberment.engine.WordSearcher;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

class WordsLoadingTask extends AsyncTask {
	final WordsLoadingActivity activity;
	
	WordsLoadingTask(WordsLoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object... params) {
		// Seeded from the clock and used both for choosing the resource and for generating boards.
		activity.random = new Random(System.currentTimeMillis());

		//on the first run read a precomputed board from the raw resources
		if (WordsLoadingActivity.firstRun) {
			//randomly select one of 24 available bundles
			final int i = activity.random.nextInt(24);
			// For i = 7, this looks up the raw resource named "b7" in this package.
			final int resId = activity.getResources().getIdentifier("b" + i, "raw", "com.quaretix.game.numerofree");

			final InputStream is = activity.getResources().openRawResource(resId);
			final InputStreamReader isr = new InputStreamReader(is);
			final BufferedReader br = new BufferedReader(isr);

			try {
				final String letters = br.readLine();

				// A first line of any other length leaves the published board unchanged.
				if (letters.length() == 16) {
					final Token[][] tokens = new Token[4][4];

					int row = 0;
					// The grid fills row by row: the row advances when the column wraps, so x = 5
					// lands at row 1, column 1 and x = 15 at row 3, column 3.
					for (int x = 0; x < 16; x++) {
						final int col = x % 4;
						if (x > 0 && col == 0) {
							row++;
						}
						final char c = letters.charAt(x);
						// c - 'A' indexes LETTER_SCORES, so letters are expected in upper case,
						// and column 0 of that entry gives the token's points.
						tokens[row][col] = new Token(c, WordsActivity.LETTER_SCORES[c - 'A'][0]);
					}

					final Set words = new HashSet();
					final Map map = new HashMap();

					String line = br.readLine();
					while (line != null) {
						final List moves = new ArrayList();
						String word = new String();
						int points = 0;
						Token t;

						for (int scan = 0; scan < line.length(); scan += 2) {
							final Cell cell = new Cell();
							// Each pair is column then row, so "0011" gives cells at row 0, column
							// 0, then row 1, column 1.
							cell.col = Character.getNumericValue(line.charAt(scan));
							cell.row = Character.getNumericValue(line.charAt(scan + 1));

							// Pairs naming a column or row of 4 or more are skipped rather than
							// stored.
							if (cell.col < 4 && cell.row < 4) {
								t = tokens[cell.row][cell.col];
								word += t.getCharacter();
								points += t.getPoints();
								moves.add(cell);
							}
						}

						// A repeated word keeps the path from its first line.
						if (words.add(word)) {
							map.put(word, new Expression(moves, points, word));
						}
						line = br.readLine();
					}

					MainApplication.boardCells = tokens;
					MainApplication.boardWords = words;
					MainApplication.boardComboMap = map;
				}
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} else {
			final long start = System.currentTimeMillis();
			int match = 0;

			// At most five boards are tried. The loop also stops once a board has more than 100
			// words, on cancellation, or after 20000 ms, and these are checked only before each
			// new board.
			for (int n = 0; n < 5 && match <= 100 && !isCancelled() && System.currentTimeMillis() - start < 20000; n++) {
				final Token[][] tokens = new Token[4][4];
				BoardGenerator.fillLetters(activity.random, WordsActivity.LETTER_SCORES, tokens, 4);

				final Set words = new HashSet();
				final Map comboMap = new HashMap();
				Cell[][] cells = new Cell[4][4];

				for (int r = 0; r < 4; r++) {
					for (int c = 0; c < 4; c++) {
						cells[r][c] = new Cell();
						cells[r][c].row = r;
						cells[r][c].col = c;
					}
				}

				WordSearcher wordSearcher = new WordSearcher();
				wordSearcher.searchAll(cells, 4, 4, 16, new BoardWordCallback(this, tokens, words, comboMap));
				match = words.size();

				// A board replaces the published one only with strictly more words, so ties keep
				// the earlier board. The fields are not reset here, so a board left by an earlier
				// load competes too.
				if (MainApplication.boardWords == null || (MainApplication.boardWords != null && MainApplication.boardWords.size() < match)) {
					MainApplication.boardCells = tokens;
					MainApplication.boardWords = words;
					MainApplication.boardComboMap = comboMap;
				}
			}
		}

		return null;
	}

	@Override
	protected void onPostExecute(Object o) {
		super.onPostExecute(o);
		// Set before the cancellation check, so the highlight chain stops either way.
		activity.loaded = true;

		if (!isCancelled()) {
			final LinearLayout group = (LinearLayout) activity.findViewById(R.id.loading_group);
			final int count = group.getChildCount();
			for (int x = 0; x < count; x++) {
				final TextView child = (TextView) group.getChildAt(x);
				child.setBackgroundColor(activity.getResources().getColor(R.color.menu_button_correct));
				child.setTextColor(activity.getResources().getColor(R.color.menu_button_text));
			}

			// With sound on, navigation waits for WordsLoadingCompletionListener at the end of
			// playback; otherwise it happens at once.
			if (MainApplication.isSoundEnabled()) {
				//play a sound
				final MediaPlayer sound = MediaPlayer.create(activity, R.raw.correct);
				sound.setOnCompletionListener(new WordsLoadingCompletionListener(this));
				sound.start();
			} else {
				final Intent intent = new Intent(activity, WordsActivity.class);
				activity.startActivity(intent);
				activity.finish();
			}
		}
	}
}

/*
 * Holds public fields for one screen's data, with no methods of its own: the target activity
 * class, scores and bonus, difficulty, launch intent, words, board grid and size, and combos.
 */
package com.quaretix.numberment.base;

import android.content.Intent;

import com.quaretix.numberment.Token;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public class ScreenData {

	public Class targetClass;
	public int bonusPoints, highScoreChange;
	public int score;
	public int difficulty;
	public Intent launchIntent;
	public Set words;
	public Token[][] board;
	public ArrayList combos;
	public Map comboMap;
	public int boardSize;
}

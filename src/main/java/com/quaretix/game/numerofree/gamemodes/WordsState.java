package com.quaretix.game.numerofree.gamemodes;

import com.quaretix.numberment.game.board.ModeState;

import java.util.Map;
import java.util.Set;

/**
 * Retained by WordsActivity across configuration changes to restore its word set and combo map.
 */
public class WordsState extends ModeState {
	Set words;
	Map comboMap;
	
	protected WordsState() {
	
	}
}

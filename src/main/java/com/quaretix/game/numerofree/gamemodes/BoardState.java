/*
 * Carries a move count, selected elements and a current token as package-private ModeState fields.
 */
package com.quaretix.game.numerofree.gamemodes;

import com.quaretix.numberment.Token;
import com.quaretix.numberment.game.board.ModeState;

import java.util.ArrayList;

public class BoardState extends ModeState {
	int moves;
	ArrayList selectedElements;
	Token currentElement;
	
	protected BoardState() {
		
	}
}

package com.quaretix.numberment.engine;

import com.quaretix.numberment.Token;
import com.quaretix.numberment.TokenType;

import java.util.Random;

public class BoardGenerator {
	
	/**
	 * Picks by ordinal, so the first two TokenType constants, or three with multiplication, must
	 * be the operators meant to be drawn.
	 */
	public static TokenType placeRandomOperator(int i, int j, Random random, boolean enableMultiplication, Token[][] elements) {
		int operation;
		if (enableMultiplication) {
			operation = random.nextInt(3);
		}
		else {
			operation = random.nextInt(2);
		}
		Token token = new Token(TokenType.values()[operation]);
		elements[i][j] = token;
		return TokenType.values()[operation];
	}
	
	public static void setCellAt(int x, int y, Token token, Token[][] elements) {
		elements[x][y] = token;
	}
	
	/**
	 * Fills only null cells with numbers from lower to upper inclusive; cells filled beforehand
	 * are not counted.
	 */
	public static void fillNumbers(Random random, int lower, int upper, Token[][] elements, int size, boolean scaleFill) {
		// determine how many cells we have to fill
		int elementSize = size * size;
		// determine the size of the numbers bounds
		int range = (upper - lower) + 1;
		// count for each number
		int[] counts = new int[range];
		// for every number we have, clear the counts
		for(int x = 0; x < range; x++){
			counts[x] = 0;
		}
		// divide the elements available to have an average, even at the upper limit
		int average = (int)Math.ceil((double)elementSize / (double)range);
		// without scaling, spread the numbers evenly up to the average; with scaling, prefer less used numbers.
		if(!scaleFill){
			// Caps each value at ceil(cells / range). With size 4 and values 1..5 that is ceil(16
			// / 5) = 4 uses, and since 4 * 5 >= 16 the probe below always finds room.
			for (int i = 0; i < size; i++) {
				for (int j = 0; j < size; j++) {
					// only deal with null elements
					if (elements[i][j] == null) {
						// get a random starting point
						int start = random.nextInt(range);
						int current = start;
						while (counts[current] >= average) {
							current += 1;
							current %= range;
						}
						// use the current count
						counts[current] += 1;
						// add our token
						elements[i][j] = new Token(lower + current);
					}
				}
			}
		}
		else {
			// for every X and Y
			for (int i = 0; i < size; i++) {
				for (int j = 0; j < size; j++) {
					// only deal with null elements
					if (elements[i][j] == null) {
						// get a random starting point
						int start = random.nextInt(range);
						int current = start;
						// find the first number used less often than the starting one
						for (int tempCount = 0; tempCount < range; tempCount++) {
							// Takes the first value used less often than the random start; if none
							// is, the start itself is used.
							if(counts[current] > counts[tempCount]){
								current = tempCount;
								break;
							}
						}
						// use the current count
						counts[current] += 1;
						// add our token
						elements[i][j] = new Token(lower + current);
					}
				}
			}
		}
	}

	public static void putCell(int i, int j, Token token, Token[][] elements) {
		elements[i][j] = token;
	}

	/**
	 * Reseeds from the clock, so the caller's seed does not decide the letters. Row c gives letter
	 * 'A' + c, with value in column 0 and weight in column 1, so at most 26 rows.
	 */
	public static void fillLetters(Random random, int[][] characters, Token[][] elements, int size) {
		// seed
		random.setSeed(System.currentTimeMillis());
		// how many of each letter were added
		int add[] = new int[26];
		// clear doubles counter
		int doubles = 0;
		// fill all the empty elements
		for (int i = 0; i < size; i++) {
			for (int j = 0; j < size; j++) {
				// Retries until the cell is filled. A letter may appear up to its weight, capped
				// at 2 while fewer than two letters are doubled and at 1 after that, so enough
				// letters must stay under their caps.
				while (elements[i][j] == null) {
					int temp = random.nextInt(100);
					int tempCount = 0;
					int c = 0;
					// loop until we've counted enough
					while (tempCount < temp) {
						// Walks cumulative weights up to a draw of 0..99, so the weights are
						// expected to total at least 99.
						tempCount += characters[c][1];
						if (tempCount < temp) {
							c++;
						}
					}
					// add to the count, allowing doubles and other characters
					if (add[c] < Math.min(characters[c][1], doubles < 2 ? 2 : 1)) {
						// count up
						add[c]++;
						// make a tile of that character and value
						elements[i][j] = new Token((char) (65 + c), characters[c][0]);
						// if we've doubled, up the doubled count.
						if (add[c] == 2) {
							doubles++;
						}
					}
				}
			}
		}
	}
}

/*
 * Pairs a found token list with the Expression built from it, ordered alphabetically by the
 * expression's text; comparing it with anything other than a WordEntry throws ClassCastException.
 */
package com.quaretix.numberment.game.board;

import com.quaretix.numberment.Expression;

import java.util.ArrayList;

public class WordEntry implements Comparable {
        final BaseGameActivity owner;
        public ArrayList tokens;
        public Expression solution;

        public WordEntry( BaseGameActivity owner, ArrayList tokens ) {
            this.owner = owner;
            this.tokens = tokens;
            this.solution = new Expression(tokens);
        }

        public int compareWord( WordEntry other ) {
            return this.solution.text.compareTo(other.solution.text);
        }

        @Override
        public int compareTo(Object o) {
            return compareWord((WordEntry) o);
        }
    }

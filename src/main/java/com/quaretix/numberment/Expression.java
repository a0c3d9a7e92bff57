/*
 * Wraps a list of tokens with its display text and point score, and orders expressions
 * alphabetically by that text.
 */
package com.quaretix.numberment;

import java.util.List;

public class Expression implements Comparable {

    public List<Token> tokens;
    public String text;
    public int score;
    public String scoreText;

    /**
     * Builds text by joining each token's toString and sums their points; e.g. number 3 worth 1,
     * PLUS, number 4 worth 1 gives "3+4" and score 4.
     */
    public Expression(List<Token> tokens) {
        int current_points = 0;
        String text = "";
        for (int i = 0; i < tokens.size(); i++) {
            text = text + tokens.get(i).toString();
            current_points += tokens.get(i).getPoints();
        }
        this.tokens = tokens;
        this.score = current_points;
        this.text = text;
        this.scoreText = "" + current_points;
    }

    public Expression(List<Token> tokens, int points, String text) {
        this.tokens = tokens;
        this.score = points;
        this.text = text;
        this.scoreText = "" + points;
    }

    @Override
    public int compareTo(Object another) {
        // Throws ClassCastException for a non-Expression argument; score plays no part, and the
        // text compares as a string, so "10" sorts before "9".
        return compareByText((Expression) another);
    }

    public int compareByText(Expression another) {
        return this.text.compareTo(another.text);
    }

    /**
     * Updates scoreText together with score so the two never disagree.
     */
    public void setScore(int score) {
        this.score = score;
        this.scoreText = "" + score;
    }
}

/*
 * Acts as the Validator for WordsLoadingTask's board search. matchesTokens prunes any cell path
 * whose letters are not a dictionary prefix. setTokens turns each accepted path of three or more
 * cells into a dictionary word with its summed points. Both methods read letters from the shared
 * tokens grid, and every path is refused once the owning task is cancelled.
 */
package com.quaretix.game.numerofree;

import com.quaretix.numberment.Expression;
import com.quaretix.numberment.Token;
import com.quaretix.numberment.engine.Cell;
import com.quaretix.numberment.engine.Validator;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Search validator that keeps paths spelling dictionary prefixes and collects the words they
 * form into the shared set and map.
 */
class BoardWordCallback implements Validator {
    /**
     * Fixed answers: the search is never reported as failed, and isComplete below always returns
     * true.
     */
    @Override
    public boolean isFailed() {
        return false;
    }

    @Override
    public boolean isComplete() {
        return true;
    }

    @Override
    public boolean matches(Cell cell) {
        return !owner.isCancelled();
    }

    @Override
    public boolean matchesTokens(List expressions) {
        if (owner.isCancelled()) {
            return false;
        } else {
            // Letters are appended in path order, so cells holding C and then A give the prefix
            // "CA".
            String prefix = "";

            final int count = expressions.size();
            for (int x = 0; x < count; x++) {
                final Cell cell = (Cell) expressions.get(x);
                final Token token = tokens[cell.row][cell.col];
                prefix += token.getCharacter();
            }

            return MainApplication.dictionary.hasPrefix(prefix);
        }
    }

    @Override
    public void setTokens(List moves) {
        int points = 0;
        String word = "";

        // Paths of one or two cells are never recorded as words.
        if (moves.size() >= 3) {
            final int count = moves.size();
            for (int x = 0; x < count; x++) {
                final Cell cell = (Cell) moves.get(x);
                final Token token = tokens[cell.row][cell.col];
                word += token.getCharacter();
                points += token.getPoints();
            }

            if (MainApplication.dictionary.contains(word)) {
                // Set.add returns false for a repeat, so only the first path found for a word is
                // kept, with its points summed; for example, tokens worth 1, 1 and 3 give 5.
                if (words.add(word)) {
                    comboMap.put(word, new Expression(moves, points, word));
                }
            }
        }
    }

    private final Token[][] tokens;
    private final Set words;
    private final Map comboMap;
    final WordsLoadingTask owner;

    BoardWordCallback(WordsLoadingTask owner, final Token[][] tokens, final Set words, final Map comboMap) {
        this.owner = owner;
        this.tokens = tokens;
        this.words = words;
        this.comboMap = comboMap;
    }
}

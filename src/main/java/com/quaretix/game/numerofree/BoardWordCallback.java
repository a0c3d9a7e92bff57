package com.quaretix.game.numerofree;

import com.quaretix.numberment.Expression;
import com.quaretix.numberment.Token;
import com.quaretix.numberment.engine.Cell;
import com.quaretix.numberment.engine.Validator;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Search validator that keeps paths spelling sessionTracker prefixes and collects the words they
 * form into the shared set and map.
 */
class BoardWordCallback implements Validator {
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
        // Every cell is accepted until the owning task is cancelled.
        return !owner.isCancelled();
    }

    @Override
    public boolean matchesTokens(List expressions) {
        if (owner.isCancelled()) {
            return false;
        } else {
            String s = "";

            final int l = expressions.size();
            for (int x = 0; x < l; x++) {
                final Cell c = (Cell) expressions.get(x);
                final Token t = tokens[c.row][c.col];
                s += t.getCharacter();
            }

            // A path is rejected when its letters are not a prefix, or when the task has been
            // cancelled.
            return MainApplication.sessionTracker.hasPrefix(s);
        }
    }

    @Override
    public void setTokens(List moves) {
        int points = 0;
        String so = "";

        // Paths shorter than three cells are never recorded.
        if (moves.size() >= 3) {
            final int l = moves.size();
            for (int x = 0; x < l; x++) {
                final Cell cell = (Cell) moves.get(x);
                final Token t = tokens[cell.row][cell.col];
                so += t.getCharacter();
                points += t.getPoints();
            }

            if (MainApplication.sessionTracker.contains(so)) {
                // The first path for a spelling wins; later paths with the same letters are
                // dropped.
                if (s.add(so)) {
                    m.put(so, new Expression(moves, points, so));
                }
            }
        }
    }

    private final Token[][] tokens;
    private final Set s;
    private final Map m;
    final WordsLoadingTask owner;

    BoardWordCallback(WordsLoadingTask owner, final Token[][] tokens, final Set s, final Map m) {
        this.owner = owner;
        this.tokens = tokens;
        this.s = s;
        this.m = m;
    }
}

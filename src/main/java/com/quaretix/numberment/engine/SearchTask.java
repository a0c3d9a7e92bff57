/*
 * Runnable that searches word paths from one board cell on a pool thread for
 * WordSearcher.searchAll. run starts a one-cell path only when the validator matches the start
 * cell. It then hands that path to the owner's explore, turning the row and column counts into
 * last indices, so a 4x4 board passes 3 and 3.
 */
package com.quaretix.numberment.engine;

import java.util.ArrayList;

class SearchTask implements Runnable {
    final WordSearcher owner;

    SearchTask(WordSearcher owner, Cell[][] cells, int row, int col, Validator wordChecker, int maxRow, int maxCol, int minWordLength) {
        this.owner = owner;
        this.cells = cells;
        this.row = row;
        this.col = col;
        this.wordChecker = wordChecker;
        this.maxRow = maxRow;
        this.maxCol = maxCol;
        this.minWordLength = minWordLength;
    }

    private final Validator wordChecker;
    private final int maxCol;
    private final int maxRow;
    private final int minWordLength;
    private final Cell[][] cells;
    private final int row;
    private final int col;

    @Override
    public void run() {
        Cell cell = cells[row][col];
        if ( wordChecker.matches(cell) ) {
            // check if the cell we're on is good to start
            ArrayList<Cell> path = new ArrayList<Cell>();
            path.add(cell);
            owner.explore(cells, row, col, maxRow-1, maxCol-1, path, 0, minWordLength, wordChecker);
        }
    }

}

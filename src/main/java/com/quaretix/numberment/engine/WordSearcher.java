/*
 * Enumerates paths of adjacent cells that never revisit a cell, and feeds each path to one shared
 * Validator, which prunes or accepts it. searchFrom handles one start cell on the caller's thread.
 * searchAll runs one SearchTask per cell on a thread pool and waits for them. Both pass last
 * indices to the recursive explore, which grows a path through the eight neighbours and
 * backtracks.
 */
package com.quaretix.numberment.engine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class WordSearcher {

    public WordSearcher() {
    }

    public void searchFrom( Cell[][] cells, int maxRow, int maxCol, int row, int col, int minWordLength, Validator wordChecker ) {
        Cell cell = cells[row][col];
        if ( wordChecker.matches(cell) ) {
            ArrayList<Cell> path = new ArrayList<Cell>();
            path.add(cell);
            explore(cells, row, col, maxRow - 1, maxCol - 1, path, 0, minWordLength, wordChecker);
        }
    }

    protected void explore(Cell[][] cells, int row, int col, int maxRow, int maxCol, ArrayList path, int neededLength, int minWordLength, Validator wordChecker) {
        // Depth cap: the path size is always neededLength + 1, so paths of up to minWordLength + 1
        // cells are checked; with minWordLength 3, a fifth cell returns here.
        if (neededLength > minWordLength) {
            return;
        }
        if (path.size() >= 2) {
            if (!wordChecker.matchesTokens(path)) {
                return;
            }
        }
        // One Validator instance receives every path from every concurrent search task, so each
        // path is handed over and checked under the validator's lock.
        synchronized (wordChecker) {
            wordChecker.setTokens(path);
            // Only a path that the validator reports complete is extended further.
            if ( !wordChecker.isComplete() ) {
                return;
            }
        }
        // This is only a capacity hint for the copies and uses last indices: a 4x4 board gives 3 *
        // 3 = 9, and addAll grows past it.
        int boardSize = maxRow * maxCol;
        List<Cell> neighbors = new ArrayList<Cell>();
        if (row > 0) {
            neighbors.add(cells[row - 1][col]);
            if (col > 0) {
                neighbors.add(cells[row - 1][col - 1]);
            }
            if (col < maxCol) {
                neighbors.add(cells[row - 1][col + 1]);
            }
        }
        if (row < maxRow) {
            neighbors.add(cells[row + 1][col]);
            if (col > 0) {
                neighbors.add(cells[row + 1][col - 1]);
            }
            if (col < maxCol) {
                neighbors.add(cells[row + 1][col + 1]);
            }
        }
        if (col > 0) {
            neighbors.add(cells[row][col - 1]);
        }
        if (col < maxCol) {
            neighbors.add(cells[row][col + 1]);
        }

        if ( wordChecker.isFailed() ) {
            Collections.shuffle(neighbors);
        }
        for (Cell neighbor : neighbors) {
            if ( tryAdd(neighbor, path) ) {
                // The child explores its own copy; removing the last cell afterwards undoes
                // tryAdd, so the next neighbour starts from the same path.
                ArrayList pathCopy = new ArrayList(boardSize);
                pathCopy.addAll(path);
                explore(cells, neighbor.row, neighbor.col, maxRow, maxCol, pathCopy, neededLength + 1, minWordLength, wordChecker);
                path.remove(path.size() - 1);
            }
        }
    }

    public void searchAll( Cell[][] cells, int maxRow, int maxCol, int minWordLength, Validator wordChecker ) {
        int taskCount = maxRow*maxCol;
        ArrayBlockingQueue<Runnable> pool = new ArrayBlockingQueue<Runnable>(taskCount);
        // There is one thread per cell and a queue as large as the task count, so no execute call
        // is rejected; a board with no cells makes the queue constructor throw.
        ThreadPoolExecutor exec = new ThreadPoolExecutor(taskCount, taskCount, 10, TimeUnit.SECONDS, pool);
        for ( int row = 0; row < maxRow; row++ ) {
            for (int col = 0; col < maxCol; col++ ) {
                exec.execute(new SearchTask(this, cells, row, col, wordChecker, maxRow, maxCol, minWordLength));
            }
        }
        try {
            exec.shutdown();
            // Waits up to 300 seconds and returns whether or not every task has finished; an
            // interrupt is printed and swallowed.
            exec.awaitTermination(300, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Cells match by row and col, not by identity; a cell already on the path is refused and the
     * path is left unchanged.
     */
    protected boolean tryAdd( Cell cell, ArrayList path ) {
        int pathLen = path.size();
        for ( int i = 0; i < pathLen; i++ ) {
            Cell existing = (Cell) path.get(i);
            if ( existing.row == cell.row && existing.col == cell.col ) {
                return false;
            }
        }
        path.add(cell);
        return true;
    }

}

/*
 * Grid position; search paths treat cells with equal row and col as the same cell.
 */
package com.quaretix.numberment.engine;

public class Cell {
    public int row;
    public int col;
}

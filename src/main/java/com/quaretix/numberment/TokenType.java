package com.quaretix.numberment;

/**
 * Token types: PLUS, MINUS, EQUALS, MULTIPLY, DIVISION, NUMBER, CHAR
 */
public enum TokenType {
    /**
     * Declaration order sets ordinal() and compareTo, so inserting or reordering constants changes
     * both.
     */
    PLUS,
    MINUS,
    EQUALS,
    MULTIPLY,
    DIVISION,
    NUMBER,
    CHAR;
}

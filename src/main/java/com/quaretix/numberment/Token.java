/*
 * Represents one game piece: a number, a letter, or an operator such as EQUALS or PLUS, with a
 * point value and a bonus that starts as None. Constructors fix the kind; getters return neutral
 * values (0 or a space) when asked for the wrong kind, and matches and toString build on those
 * getters.
 */
package com.quaretix.numberment;

public class Token {
    private TokenType type;
    private int number;
    private char character;
    private int points;
    private BonusType bonus;

    public void setBonus(BonusType bonus) {
        this.bonus = bonus;
    }

    /**
     * Letter tokens take their points from the caller, not from pointsFor.
     */
    public Token(char character, int points) {
        this.type = TokenType.CHAR;
        this.number = 0;
        this.character = character;
        this.points = points;
        this.bonus = BonusType.None;
    }

    public Token(TokenType operation) {
        this.type = operation;
        this.number = 0;
        this.character = ' ';
        // Must follow the type assignment, since pointsFor switches on this.type and ignores its
        // argument.
        this.points = pointsFor(operation);
        this.bonus = BonusType.None;
    }

    private int pointsFor(TokenType tokenType) {
        int points;
        // EQUALS 1, PLUS 2, MINUS 3, MULTIPLY and DIVISION 5, NUMBER and CHAR 1, anything else 0.
        switch (this.type) {
            case EQUALS:
                points = 1;
                break;
            case PLUS:
                points = 2;
                break;
            case MINUS:
                points = 3;
                break;
            case MULTIPLY:
            case DIVISION:
                points = 5;
                break;
            case NUMBER:
                points = 1;
                break;
            case CHAR:
                points = 1;
                break;
            default:
                points = 0;
                break;
        }
        return points;
    }

    public Token(int number, int points) {
        this.type = TokenType.NUMBER;
        this.number = number;
        this.points = points;
        this.character = ' ';
        this.bonus = BonusType.None;
    }

    /**
     * Number tokens built this way are worth 0 points.
     */
    public Token(int number) {
        this(number, 0);
    }

    public TokenType getType() {
        return this.type;
    }

    public boolean isNumber() {
        return this.type == TokenType.NUMBER;
    }

    public boolean isCharacter() {
        return this.type == TokenType.CHAR;
    }

    public int getNumber() {
        return isNumber() ? this.number : 0;
    }

    public char getCharacter() {
        return isCharacter() ? this.character : ' ';
    }

    public int getPoints() {
        return this.points;
    }

    public BonusType getBonus() {
        return bonus;
    }

    public boolean matches(Token other) {
        // The comparison is picked by the other token's kind; because getNumber returns 0 for
        // non-numbers, an operator matches a number token holding 0, and likewise getCharacter
        // returns a space for non-letters.
        boolean result = false;
        if (other.isNumber()) {
            result = (other.getNumber() == getNumber());
        } else if (other.isCharacter()) {
            result = (other.getCharacter() == getCharacter());
        } else {
            result = (other.getType() == getType());
        }
        return result;
    }

    @Override
    public String toString() {
        String result = "";
        switch (this.type) {
            case EQUALS:
                result = "=";
                break;

            case PLUS:
                result = "+";
                break;

            case MINUS:
                result = "-";
                break;

            case MULTIPLY:
                // Multiplication prints as the letter x.
                result = "x";
                break;

            case DIVISION:
                result = "/";
                break;

            case NUMBER:
                result = "" + this.number;
                break;

            case CHAR:
                // Letters are shown upper-case, so 'a' prints as "A".
                result = ("" + character).toUpperCase();
                break;
            default:
                result = "";
        }
        return result;
    }
}

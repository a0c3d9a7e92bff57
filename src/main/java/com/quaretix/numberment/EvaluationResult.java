/*
 * Carries the outcome of one evaluation as four independent fields: validity, equality, an integer
 * value and a digit count. Callers set what they learn and the rest keep their defaults of true,
 * false, 0 and 0.
 */
package com.quaretix.numberment;

/**
 * A mutable holder with no range checks. Value and maxDigits accept any int, including
 * negatives, and valid starts true.
 */
public class EvaluationResult {
    private boolean equal = false;
    private int value = 0;
    private boolean valid = true;

    public void setValue(int value) {
        this.value = value;
    }

    public void setEqual(boolean equal) {
        this.equal = equal;
    }

    public boolean isEqual() {
        return this.equal;
    }

    private int maxDigits = 0;

    public void setMaxDigits(int maxDigits) {
        this.maxDigits = maxDigits;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public boolean isValid() {
        return valid;
    }

    public int getValue() {
        return value;
    }

    public int getMaxDigits() {
        return maxDigits;
    }
}

package com.quaretix.numberment;

/**
 * A mutable holder with no range checks. Elapsed and remaining accept any int, including
 * negatives, and gameActive starts true.
 */
public class EvaluationResult {
    private boolean timerRunning = false;
    private int elapsed = 0;
    private boolean gameActive = true;

    public void setElapsed(int elapsed) {
        this.elapsed = elapsed;
    }

    public void setTimerRunning(boolean timerRunning) {
        this.timerRunning = timerRunning;
    }

    public boolean isTimerRunning() {
        return this.timerRunning;
    }

    private int remaining = 0;

    public void setRemaining(int remaining) {
        this.remaining = remaining;
    }

    public void setGameActive(boolean gameActive) {
        this.gameActive = gameActive;
    }

    public boolean isGameActive() {
        return gameActive;
    }

    public int getElapsed() {
        return elapsed;
    }

    public int getRemaining() {
        return remaining;
    }
}

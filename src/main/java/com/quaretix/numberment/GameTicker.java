/*
 * Background thread that calls updateGame on its activity about every 100 ms while running is
 * true; call setRunning(true) before start, and setRunning(false) ends the loop after the current
 * pass.
 */
package com.quaretix.numberment;

import com.quaretix.numberment.game.board.BaseGameActivity;

public class GameTicker extends Thread {
    private volatile boolean running = false;
    private BaseGameActivity target;

    public GameTicker(BaseGameActivity target) {
        this.target = target;
    }

    public void setRunning(boolean value) {
        this.running = value;
    }

    @Override
    public void run() {
        while (running) {
            try {
                target.updateGame();
                sleep(100);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

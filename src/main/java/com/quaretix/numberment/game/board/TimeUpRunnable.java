/*
 * Ends the game when time runs out, setting paused first so finishGame runs on an already paused
 * game.
 */
package com.quaretix.numberment.game.board;


class TimeUpRunnable implements Runnable {
        final BaseGameActivity owner;

        TimeUpRunnable(BaseGameActivity owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            owner.paused = true;
            owner.finishGame(null);
        }
    }

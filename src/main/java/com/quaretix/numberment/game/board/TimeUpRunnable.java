package com.quaretix.numberment.game.board;

import com.quaretix.numberment.base.ScreenData;

class TimeUpRunnable implements Runnable {
        final BaseGameActivity owner;

        TimeUpRunnable(BaseGameActivity owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            // The game is marked paused before finishing, and finishGame gets no screen data.
            owner.paused = true;
            owner.finishGame((ScreenData) null);
        }
    }

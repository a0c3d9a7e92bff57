package com.quaretix.numberment.game.board;

import java.util.Calendar;

class ClockUpdater implements Runnable {
        final BaseGameActivity owner;

        ClockUpdater(BaseGameActivity owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            owner.time.set(owner.timeLeft);

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(owner.timeLeft);
            // Shows timeLeft as mm:ss from a Calendar in the default time zone; with a whole-hour
            // offset, 95000 ms shows 01:35.
            owner.timeBoard.setText(String.format("%tM:%tS", calendar, calendar));
        }
    }

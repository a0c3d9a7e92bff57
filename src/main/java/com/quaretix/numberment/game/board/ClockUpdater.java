package com.quaretix.numberment.game.board;

import java.util.Calendar;
import java.util.TimeZone;

class ClockUpdater implements Runnable {
        final BaseGameActivity owner;

        ClockUpdater(BaseGameActivity owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            owner.time.set(owner.timeLeft);

            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            calendar.setTimeInMillis(owner.timeLeft);
            // Shows timeLeft as mm:ss from a Calendar in UTC, so 95000 ms shows 01:35 in any zone.
            owner.timeBoard.setText(String.format("%tM:%tS", calendar, calendar));
        }
    }

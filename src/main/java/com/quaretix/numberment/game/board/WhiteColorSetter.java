/*
 * Runnable that colours the owner's timer text white; post it to the UI thread, as Android views
 * require.
 */
package com.quaretix.numberment.game.board;

import android.graphics.Color;

class WhiteColorSetter implements Runnable {
        final BaseGameActivity owner;

        WhiteColorSetter(BaseGameActivity owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            owner.timeBoard.setTextColor(Color.WHITE);
        }
    }

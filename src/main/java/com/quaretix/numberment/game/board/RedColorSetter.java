/*
 * Runnable that colours the owner's timer text red; post it to the UI thread, as Android views
 * require.
 */
package com.quaretix.numberment.game.board;

import android.graphics.Color;

class RedColorSetter implements Runnable {
        final BaseGameActivity owner;

        RedColorSetter(BaseGameActivity owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            owner.timeBoard.setTextColor(Color.RED);
        }
    }

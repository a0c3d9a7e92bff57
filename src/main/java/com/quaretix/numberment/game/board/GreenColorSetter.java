/*
 * Runnable that colours the owner's timer text green; post it to the UI thread, as Android views
 * require.
 */
package com.quaretix.numberment.game.board;

import android.graphics.Color;

class GreenColorSetter implements Runnable {
        final BaseGameActivity owner;

        GreenColorSetter(BaseGameActivity owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            owner.timeBoard.setTextColor(Color.GREEN);
        }
    }

/*
 * Consumes every touch on the board view. On a finger lift it first applies the default tile
 * state's result, and only then passes the event to the gameboard. Whenever the active tile count
 * changes, the owner is told the board changed.
 */
package com.quaretix.numberment.game.board;

import android.view.MotionEvent;
import android.view.View;

import com.quaretix.numberment.TileState;

class TouchHandler implements View.OnTouchListener {

        final BaseGameActivity owner;
        private final BaseGameActivity activity;

        TouchHandler( BaseGameActivity owner, BaseGameActivity activity ) {
            this.owner = owner;
            this.activity = activity;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if ( event.getAction() == MotionEvent.ACTION_UP ) {
                TileState state = owner.getDefaultState();
                owner.applyResult(state);
            }

            int oldCount = owner.activeTiles.size();
            owner.gameboard.onTouch(event, activity);
            if ( owner.activeTiles.size() != oldCount ) {
                owner.onBoardChanged();
            }
            return true;
        }
    }

/*
 * Releases a one-shot MediaPlayer when its playback completes, so players that SoundManager never
 * registers free themselves.
 */
package com.quaretix.numberment.engine;

import android.media.MediaPlayer;

class SoundCompletionListener implements MediaPlayer.OnCompletionListener {
        final SoundManager owner;

        SoundCompletionListener(SoundManager owner) {
            this.owner = owner;
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            mp.release();
        }
    }

package com.quaretix.numberment.engine;

import android.media.MediaPlayer;

class SoundPreparedListener implements MediaPlayer.OnPreparedListener {
        final SoundManager owner;

        SoundPreparedListener(SoundManager owner, boolean loop, int resId) {
            this.owner = owner;
            this.loop = loop;
            this.resId = resId;
        }

        private final int resId;
        private final boolean loop;

        @Override
        public void onPrepared(MediaPlayer mp) {
            // Only the first loop=true player is registered, and only once prepared, so play() sees
            // it when it is ready. Any other player frees itself after one play.
            if (loop && owner.players.get(resId) == null) {
                owner.players.append(resId, mp);
            } else {
                mp.setOnCompletionListener(new SoundCompletionListener(owner));
            }
            mp.start();
        }
    }

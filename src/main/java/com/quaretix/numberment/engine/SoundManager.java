/*
 * Plays sound resources through MediaPlayer from a shared singleton that registers at most one
 * player per resource id. play creates a player that prepares asynchronously, and
 * SoundPreparedListener starts it once ready. Later calls start the registered player again when
 * it is idle. If it is still playing, they start an extra self-releasing player, so the sounds
 * overlap. releaseAll frees only registered players.
 */
package com.quaretix.numberment.engine;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.SparseArray;

import java.io.IOException;

public class SoundManager {

    private static SoundManager instance = null;
    private String resourcePrefix = null;
    SparseArray players = new SparseArray();

    private MediaPlayer createPlayer(Context context, int resId, boolean loop) {
        MediaPlayer player = new MediaPlayer();

        try {
            if (resourcePrefix == null) {
                // Built once from the first context's package name and reused for every later
                // resource URI.
                resourcePrefix = "android.resource://" + context.getPackageName() + "/";
            }
            player.setDataSource(context, Uri.parse(resourcePrefix + resId));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        player.setOnPreparedListener(new SoundPreparedListener(this, loop, resId));
        // The returned player is not prepared yet; playback begins only in
        // SoundPreparedListener.onPrepared.
        player.prepareAsync();
        return player;
    }

    public static SoundManager getInstance() {
        if (instance == null) {
            instance = new SoundManager();
        }
        return instance;
    }

    public MediaPlayer play(Context context, int resId) {
        MediaPlayer player = (MediaPlayer) players.get(resId);
        if (player == null) {
            player = createPlayer(context, resId, true);
        } else {
            if (!player.isPlaying()) {
                player.start();
            } else {
                player = createPlayer(context, resId, false);
            }
        }
        return player;
    }

    public void releaseAll() {
        for (int i = 0; i < players.size(); i++) {
            MediaPlayer player = (MediaPlayer) players.valueAt(i);
            player.release();
        }
        players.clear();
    }
}

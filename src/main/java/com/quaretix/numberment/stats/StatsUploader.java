/*
 * Sends one game's statistics to the remote stats service as an HTTP GET through Apache's
 * DefaultHttpClient, on the thread that Statistics.recordGame starts. The query is built only when
 * run executes, so it reflects the owner's values at that moment. Any failure is printed and
 * dropped.
 */
package com.quaretix.numberment.stats;

import android.content.Context;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

class StatsUploader implements Runnable {
    private final String playerId;

    StatsUploader(Statistics owner, Context context, String mode, String playerId) {
        this.owner = owner;
        this.context = context;
        this.mode = mode;

        this.playerId = playerId;
    }

    final Statistics owner;
    private final Context context;
    private final String mode;

    @Override
    public void run() {
        try {
            new DefaultHttpClient().execute(new HttpGet("http://stats.example/find/dev234/index.php?command=stats&" + owner.buildQuery(context, mode, playerId)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

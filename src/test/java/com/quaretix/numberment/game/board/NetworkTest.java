/*
 * Drives the app's two network paths against an in-process HttpServer. One handler answers the
 * promo command with an XML promo whose image URL leads back to this same server's PNG handler.
 * The same handler records each stats command's raw query in a queue that tests poll with a
 * timeout. The server starts once, before any app instance exists, and stops after the class;
 * forgetPromo clears MainApplication's static promo fields after each test. The stats tests switch
 * the shadow network type and then play one scripted memory game through GameModesTest helpers.
 */
package com.quaretix.numberment.game.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaretix.game.numerofree.AdActivity;
import com.quaretix.game.numerofree.MainApplication;
import com.quaretix.game.numerofree.MemoryDifficultySelectionActivity;
import com.quaretix.game.numerofree.R;
import com.quaretix.game.numerofree.gamemodes.MemoryActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The promo download at app start and the stats upload after a game, against this test's own
 * server on 127.0.0.1 port 80, where src/test/hosts points the servers' fixed names.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    private static HttpServer server;
    /**
     * Shared between the server's handler thread and the test thread, hence a blocking queue;
     * tests clear it first, since a query left by an earlier test would otherwise satisfy a later
     * poll.
     */
    private static final BlockingQueue<String> statsQueries = new LinkedBlockingQueue<>();
    /**
     * Filled by the first setUp and reused afterwards; the PNG handler sends these bytes with
     * their exact length.
     */
    private static byte[] image;

    /** Started before the app, whose start fetches the promo. */
    @BeforeClass
    public static void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/find/dev234/index.php", exchange -> {
            // The raw query keeps its percent-encoding, which is why the stats checks look for
            // encoded text.
            String query = exchange.getRequestURI().getRawQuery();
            byte[] body = new byte[0];
            if (query.startsWith("command=promo")) {
                body = ("<promos><promo text=\"Try the full game\" image=\"http://promo-server.example/promo.png\""
                        + " link=\"http://promo-server.example/full\"/></promos>").getBytes("UTF-8");
            } else if (query.startsWith("command=stats")) {
                statsQueries.add(query);
            }
            // A length of -1 tells HttpServer there is no body, so stats and unknown commands get
            // an empty 200.
            exchange.sendResponseHeaders(200, body.length > 0 ? body.length : -1);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.createContext("/promo.png", exchange -> {
            exchange.sendResponseHeaders(200, image.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(image);
            }
        });
        // No executor is set, so handlers run on the server's own dispatch thread rather than the
        // test thread.
        server.start();
    }

    @AfterClass
    public static void stop() {
        server.stop(0);
    }

    @Before
    public void setUp() {
        // Every media source reports a 200 ms duration with no preparation delay, so the
        // activities' sounds can be prepared under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(200, 0));
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device1");
        if (image == null) {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
            image = png.toByteArray();
        }
    }

    @After
    public void forgetPromo() {
        // These fields are static and outlive each test's application; clearing them keeps one
        // test's promo from reaching another.
        MainApplication.promoText = "";
        MainApplication.promoLink = "";
        MainApplication.promoImageUrl = "";
        MainApplication.promoImage = null;
    }

    @Test
    public void promoFromTheServerReachesTheAdScreen() throws Exception {
        // The fetch runs in the background from app start; this waits up to 100 × 50 ms = 5 s for
        // the image, then carries on and leaves a missing promo to the assertions.
        for (int i = 0; i < 100 && MainApplication.promoImage == null; i++) {
            Thread.sleep(50);
        }
        Activity ad = Robolectric.buildActivity(AdActivity.class).setup().get();
        assertEquals("Try the full game", ((TextView) ad.findViewById(R.id.promoTextView)).getText().toString());
        ImageView img = ad.findViewById(R.id.downloadImageButton);
        // Width 8 matches the 8×4 bitmap built in setUp, showing that the downloaded bytes were
        // decoded.
        assertEquals(8, ((BitmapDrawable) img.getDrawable()).getBitmap().getWidth());
        // The tap starts an ACTION_VIEW intent for the promo link, which the shadow application
        // records instead of launching.
        img.performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://promo-server.example/full", open.getDataString());
    }

    @Test
    public void statsGoUpAfterAGameOnWifiWithAName() throws Exception {
        statsQueries.clear();
        MainApplication.getStatistics().saveString("PlayerId", "ann");
        onNetwork(ConnectivityManager.TYPE_WIFI);
        playMemoryGame();
        // The upload is asynchronous, so the poll waits up to 10 s for the server thread to queue
        // it.
        String query = statsQueries.poll(10, TimeUnit.SECONDS);
        // One game scoring 1, with no other games recorded, gives a high score, total and average
        // of 1 and a single play.
        assertTrue(query, query.contains("&Mode=MemoryActivity_easy&HighScore=1&TotalScore=1&Average=1.0&TotalFound=0"
                + "&MaxCorrectFound=1&NumPlayed=1&GameId=1&"));
        // "+%28" is the form-encoded " (", so the name is followed by a space and an opening
        // parenthesis.
        assertTrue(query, query.contains("PlayerId=ann+%28"));
    }

    @Test
    public void noStatsGoUpWithoutWifiOrWithoutAName() throws Exception {
        statsQueries.clear();
        MainApplication.getStatistics().saveString("PlayerId", "ann");
        // Mobile data with a name, then Wi-Fi with an empty name: neither game may upload, and one
        // 2 s poll covers both.
        onNetwork(ConnectivityManager.TYPE_MOBILE);
        playMemoryGame();
        MainApplication.getStatistics().saveString("PlayerId", "");
        onNetwork(ConnectivityManager.TYPE_WIFI);
        playMemoryGame();
        assertEquals(null, statsQueries.poll(2, TimeUnit.SECONDS));
    }

    private static void onNetwork(int type) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                NetworkInfo.State.CONNECTED));
    }

    /** A memory game with its first element found: score 1. */
    private static void playMemoryGame() throws Exception {
        BaseGameActivity game = GameModesTest.startAfterTap(MemoryDifficultySelectionActivity.class, R.id.easy_button, MemoryActivity.class);
        String first = GameModesTest.text(game, R.id.statusBoard).replace("First element: ", "");
        GameModesTest.trace(game, List.of(GameModesTest.tileShowing(game, first)));
        // Running out the clock ends the game, which is when its stats are recorded.
        GameModesTest.timeUp(game);
    }
}

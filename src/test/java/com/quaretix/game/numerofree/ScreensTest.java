/*
 * Drives the app's menus and side screens under Robolectric as a user would. Activities are built
 * and set up, views are clicked or given touch events, and the main looper is advanced so delayed
 * work runs. Where each action leads is read from the application shadow's queue of started
 * activities through nextStarted. Statistics, preferences and the rule set are reached through
 * MainApplication's static accessors and set directly to put a screen into the case under test.
 */
package com.quaretix.game.numerofree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quaretix.game.numerofree.gamemodes.SumsActivity;
import com.quaretix.numberment.base.ScreenData;
import com.quaretix.numberment.game.board.WordEntry;
import com.quaretix.numberment.views.TiledButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Hashtable;

/**
 * The menus and the screens around the games, used as a user uses them.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Robolectric's media player shadow needs media info for each data source; this provider gives
     * every one a 200 ms duration and no preparation delay, so the app's sounds can load in every
     * test.
     */
    @Before
    public void playableSounds() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    @Test
    public void aTapOnTheSplashOpensTheMenuOnceOnly() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        View root = splash.findViewById(com.quaretix.numberment.IdRes.splash_screen_root);
        root.performClick();
        // Both taps come before any looper time passes; the null check below shows the pair still
        // starts only one screen.
        root.performClick();
        // Five seconds of looper time runs everything the splash posted, including the timed move
        // to the menu that StartTest relies on, so tap and timer together must start the menu just
        // once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(MainMenuAcitivty.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(nextStarted());
    }

    @Test
    public void theSplashLettersLightUpOneAfterAnother() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // After 350 ms no letter is lit yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350));
        assertEquals(0, splash.revealedCount);
        // After 600 ms more, 950 ms in all, exactly two letters are lit, and the null check shows
        // the splash has not moved on by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(2, splash.revealedCount);
        assertNull(nextStarted());
    }

    @Test
    public void theNamePromptKeepsAskingUntilANameIsGiven() {
        Activity menu = Robolectric.buildActivity(MainMenuAcitivty.class).setup().get();
        AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        EditText name = (EditText) shadowOf(prompt).getView();
        // With the field empty, the positive button sets an error on the field and leaves the
        // dialog showing.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Please provide a valid username", name.getError().toString());
        assertTrue(prompt.isShowing());
        name.setText("ann");
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(prompt.isShowing());
        // The accepted name is stored in the statistics under PlayerId, and the menu stays open.
        assertEquals("ann", MainApplication.getStatistics().getString("PlayerId"));
        assertFalse(menu.isFinishing());

        // The reset clears the latest dialog, so the null check sees only what the second menu
        // shows: with a name stored, no prompt.
        ShadowAlertDialog.reset();
        Robolectric.buildActivity(MainMenuAcitivty.class).setup();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void cancellingTheNamePromptClosesTheApp() {
        Activity menu = Robolectric.buildActivity(MainMenuAcitivty.class).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        // The cancel listener runs from a message the dialog posts, so the looper is run before
        // checking that the menu is finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void mainMenuButtonsOpenTheirScreens() {
        // A stored name keeps the name prompt from covering the menu.
        MainApplication.getStatistics().saveString("PlayerId", "ann");
        ActivityController<MainMenuAcitivty> controller = Robolectric.buildActivity(MainMenuAcitivty.class).setup();
        Activity menu = controller.get();
        // The play button is a TiledButton that reacts to a traced touch rather than to
        // performClick.
        traceLetters((TiledButton) menu.findViewById(R.id.play_button));
        assertEquals(GameModeListActivity.class.getName(), nextStarted().getComponent().getClassName());
        int[] buttons = {R.id.achievements_button, R.id.board_button, R.id.about_button};
        Class<?>[] screens = {AchievementsListActivity.class, StatsActivity.class, AboutActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            // The menu is paused and resumed before each button, as it is when the user comes back
            // from a started screen.
            controller.pause().resume();
            menu.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
        controller.pause().resume();
        menu.findViewById(R.id.exit_button).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void gameModeListOpensEachModeAndHidesInfer() {
        ActivityController<GameModeListActivity> controller = Robolectric.buildActivity(GameModeListActivity.class).setup();
        Activity list = controller.get();
        // The infer mode's button is hidden on this list, so only the five modes below are tapped.
        assertEquals(View.GONE, list.findViewById(R.id.infer_button).getVisibility());
        int[] buttons = {R.id.words_button, R.id.operators_button, R.id.sum_button, R.id.memory_button, R.id.chain_button};
        Class<?>[] screens = {WordsLoadingActivity.class, OperatorsShapeSelectionActivity.class,
                SumsDifficultySelectionActivity.class, MemoryDifficultySelectionActivity.class, ChainsDifficultySelect.class};
        for (int i = 0; i < buttons.length; i++) {
            list.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
            controller.pause().resume();
        }
        // With no games played in this test, the list shows no like prompt.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void theLikePromptComesEveryTwentiethGameUntilLiked() {
        // A play count of 20 makes the list show the like prompt.
        MainApplication.getPrefs().edit().putInt("NumPlayedTotal", 20).commit();
        Robolectric.buildActivity(GameModeListActivity.class).setup();
        AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The negative button closes the prompt without storing a like.
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prompt.isShowing());
        assertFalse(MainApplication.getPrefs().getBoolean("HAS_LIKED", false));

        // The count is still 20 and nothing was liked, so a new list shows the prompt again; its
        // positive button is tapped next.
        Robolectric.buildActivity(GameModeListActivity.class).setup();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MainApplication.getPrefs().getBoolean("HAS_LIKED", false));
        // The liked prompt's listener opens the page with a view intent.
        Intent facebook = nextStarted();
        assertEquals(Intent.ACTION_VIEW, facebook.getAction());
        assertEquals("https://www.facebook.com/", facebook.getDataString());

        // Once HAS_LIKED is stored, a new list shows no prompt even though the count is still 20.
        ShadowAlertDialog.reset();
        Robolectric.buildActivity(GameModeListActivity.class).setup();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void lockedLevelsAndShapesStayDisabled() {
        // With nothing unlocked, the operators screen keeps these two shapes disabled.
        Activity shapes = Robolectric.buildActivity(OperatorsShapeSelectionActivity.class).setup().get();
        assertFalse(shapes.findViewById(R.id.diamond_button).isEnabled());
        assertFalse(shapes.findViewById(R.id.rails_button).isEnabled());
        for (Class<? extends Activity> screen : java.util.List.of(SumsDifficultySelectionActivity.class,
                MemoryDifficultySelectionActivity.class, ChainsDifficultySelect.class)) {
            // Each difficulty screen leaves only easy enabled.
            Activity levels = Robolectric.buildActivity(screen).setup().get();
            assertTrue(levels.findViewById(R.id.easy_button).isEnabled());
            assertFalse(levels.findViewById(R.id.normal_button).isEnabled());
            assertFalse(levels.findViewById(R.id.hard_button).isEnabled());
        }
    }

    @Test
    public void achievementsShowPointsStatesAndShareTheEarnedOnes() {
        // A words game scoring 200 is fed to the rule set, with 1 as the second argument, before
        // the feats screen is built, so the 200 club feat is earned.
        Hashtable<String, Object> stats = new Hashtable<>();
        stats.put("mode", R.string.words);
        stats.put("score", 200);
        MainApplication.getRuleSet().update(stats, 1);

        Activity feats = Robolectric.buildActivity(AchievementsListActivity.class).setup().get();
        // The header shows points earned over points available; the 200 club feat alone gives 10.
        assertEquals("10/1210", ((TextView) feats.findViewById(R.id.feets_total_score)).getText().toString());
        ListView list = feats.findViewById(R.id.feats_list);
        // MIN_VALUE marks that no 200 club row was seen, so the colour check after the loop fails
        // if that row is missing.
        int earned = Integer.MIN_VALUE;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows are made straight from the adapter, so the check does not depend on which rows
            // the list has laid out.
            View row = list.getAdapter().getView(i, null, list);
            String title = ((TextView) row.findViewById(R.id.achievement_title)).getText().toString();
            int colour = ((ColorDrawable) row.findViewById(R.id.achievement_score).getBackground()).getColor();
            if (title.equals("200 club")) {
                earned = colour;
                assertEquals("Score 200 points in one game", ((TextView) row.findViewById(R.id.achievement_summary)).getText().toString());
                assertEquals("words, numbers, infer, memory, sums, chains", ((TextView) row.findViewById(R.id.achievement_modes)).getText().toString());
                assertEquals(View.VISIBLE, row.findViewById(R.id.share_btn).getVisibility());
                // Sharing an earned feat starts a chooser, which is checked after the loop.
                row.findViewById(R.id.share_btn).performClick();
            } else if (title.equals("300 club")) {
                // The next feat up is shown in the incorrect colour with no share button.
                assertEquals(feats.getResources().getColor(R.color.menu_button_incorrect), colour);
                assertEquals(View.GONE, row.findViewById(R.id.share_btn).getVisibility());
            } else if (title.equals("500 club")) {
                // Feats further away are grey.
                assertEquals(Color.GRAY, colour);
            }
        }
        assertEquals(feats.getResources().getColor(R.color.menu_button_correct), earned);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("I've unlocked feat '200 club'"));
    }

    @Test
    public void statsShowFourteenRowsWithThePaidOnesGrey() {
        // Two easy sums games scoring 30 and 20 give a high score of 30, an average of (30 + 20) /
        // 2 = 25.0 and two plays.
        MainApplication.getStatistics().recordGame(RuntimeEnvironment.getApplication(), "SumsActivity_easy", 30, 2, 2);
        MainApplication.getStatistics().recordGame(RuntimeEnvironment.getApplication(), "SumsActivity_easy", 20, 1, 1);
        StatsActivity stats = Robolectric.buildActivity(StatsActivity.class).setup().get();
        // The grid is found by walking the window's views instead of by id.
        GridView grid = findGrid(stats.getWindow().getDecorView());
        ListAdapter rows = grid.getAdapter();
        // There are 14 rows, one per mode and level, and the column count comes from a resource so
        // it can vary by configuration.
        assertEquals(14, rows.getCount());
        assertEquals(stats.getResources().getInteger(R.integer.list_columns), grid.getNumColumns());
        int greyRows = 0;
        for (int i = 0; i < rows.getCount(); i++) {
            View row = rows.getView(i, null, grid);
            boolean paid = row.findViewById(R.id.paid_notice).getVisibility() == View.VISIBLE;
            greyRows += paid ? 1 : 0;
            // Rows whose paid notice is visible must be grey; all others use the default menu
            // colour.
            assertEquals(paid ? Color.GRAY : stats.getResources().getColor(R.color.menu_button_default),
                    ((ColorDrawable) row.getBackground()).getColor());
            if (((TextView) row.findViewById(R.id.stat_title)).getText().toString().equals("Sums - Easy")) {
                assertEquals("High score: 30", ((TextView) row.findViewById(R.id.high_score)).getText().toString());
                assertEquals("Average: 25.0", ((TextView) row.findViewById(R.id.average_score)).getText().toString());
                assertEquals("Times played: 2", ((TextView) row.findViewById(R.id.num_played)).getText().toString());
            }
        }
        // 9 of the 14 rows are marked paid.
        assertEquals(9, greyRows);
    }

    @Test
    public void aboutShowsItsTextWithWorkingLinks() {
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        TextView text = about.findViewById(R.id.about_text);
        assertTrue(text.getText().toString().startsWith("Numero Free"));
        // Exactly one link span is in the text, and LinkMovementMethod is needed for a tap on it
        // to open it.
        assertEquals(1, ((Spanned) text.getText()).getSpans(0, text.length(), URLSpan.class).length);
        assertTrue(text.getMovementMethod() instanceof LinkMovementMethod);
    }

    @Test
    public void adScreenKeepsItsOwnPromoOpensTheStoreAndLeadsToResults() throws Exception {
        // A feed whose promo has no attributes, handed on as the promo download does.
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        javax.xml.parsers.SAXParserFactory sax = javax.xml.parsers.SAXParserFactory.newInstance();
        // Namespace awareness makes the parser pass local element names to the handler.
        sax.setNamespaceAware(true);
        sax.newSAXParser().parse(new org.xml.sax.InputSource(new java.io.StringReader("<promos><promo/></promos>")), new PromoXmlHandler(app));
        // The image loader runs for the promo just parsed, before the ad screen is built.
        new PromoImageLoader(app).execute();
        Activity ad = Robolectric.buildActivity(AdActivity.class).setup().get();
        // A promo with no attributes leaves the ad screen showing its own text.
        assertEquals("More modes and levels in the full game", ((TextView) ad.findViewById(R.id.promoTextView)).getText().toString());
        ad.findViewById(R.id.downloadImageButton).performClick();
        // The download button opens the full game's store page.
        assertEquals("https://play.google.com/store/apps/details?id=com.quaretix.game.numero", nextStarted().getDataString());
        ad.findViewById(R.id.results_button).performClick();
        assertEquals(ResultsActivity.class.getName(), nextStarted().getComponent().getClassName());
        // A second ad screen shows that back leads to the results too, and that it closes the ad
        // screen.
        Activity again = Robolectric.buildActivity(AdActivity.class).setup().get();
        again.onBackPressed();
        assertEquals(ResultsActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void resultsShareReplayAndMenu() {
        ScreenData data = new ScreenData();
        data.targetClass = SumsActivity.class;
        data.score = 40;
        data.highScoreChange = 40;
        data.boardSize = 5;
        // Each row gets one Token instance shared by its five cells, since the constructor runs
        // once per row.
        data.board = new com.quaretix.numberment.Token[5][5];
        for (com.quaretix.numberment.Token[] row : data.board) {
            java.util.Arrays.fill(row, new com.quaretix.numberment.Token(1));
        }
        data.combos = new ArrayList<WordEntry>();
        // The launch intent's difficulty extra is what the replay intent must carry.
        data.launchIntent = new Intent().putExtra("difficulty", 0);
        // The results screen reads its data from this static field instead of from an intent.
        MainApplication.lastResults = data;

        ActivityController<ResultsActivity> controller = Robolectric.buildActivity(ResultsActivity.class).setup();
        ResultsActivity results = controller.get();
        // A positive change is shown as the amount gained over the old high score.
        assertEquals("New high score! 40 points better", ((TextView) results.findViewById(R.id.high_score_text_view)).getText().toString());
        results.findViewById(R.id.share_btn).performClick();
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("I've beaten my high score playing sums on FIND, it's now 40 points!"));

        results.findViewById(R.id.replay_button).performClick();
        Intent replay = nextStarted();
        assertEquals(SumsActivity.class.getName(), replay.getComponent().getClassName());
        assertEquals(0, replay.getIntExtra("difficulty", -1));
        // Replay starts the game again and closes the results.
        assertTrue(results.isFinishing());

        data.highScoreChange = -20;
        ResultsActivity again = Robolectric.buildActivity(ResultsActivity.class).setup().get();
        // With a change of -20 the high score shown is 40 - (-20) = 60, the score less the change,
        // with the change in brackets.
        assertEquals("High score: 60 (-20)", ((TextView) again.findViewById(R.id.high_score_text_view)).getText().toString());
        again.findViewById(R.id.share_btn).performClick();
        share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        // Without a new high score the share text becomes a challenge to beat the score.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("I've got 40 points playing sums on FIND. Can you beat that?"));
        again.findViewById(R.id.menu_button).performClick();
        assertEquals(MainMenuAcitivty.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Pops the oldest start the application recorded; null once every start has been read, which
     * the tests use to prove nothing more was started.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Depth-first search in child order for the first GridView; views that are not groups end the
     * loop at once.
     */
    private static GridView findGrid(View view) {
        if (view instanceof GridView) {
            return (GridView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            GridView grid = findGrid(((android.view.ViewGroup) view).getChildAt(i));
            if (grid != null) {
                return grid;
            }
        }
        return null;
    }

    /** Traces a tiled button's letters left to right, and waits for the click that follows. */
    private static void traceLetters(TiledButton button) {
        // Each letter is a square tile as tall as the button, and the row of tiles is centred
        // across the width.
        int n = button.getText().length();
        int tile = button.getHeight();
        // For a button 500 wide and 50 high with 4 letters, left is (500 - 200) / 2 = 150, so the
        // touches land at x 175, 225, 275 and 325, all at y 25.
        int left = (button.getWidth() - tile * n) / 2;
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < n; i++) {
            // Every event shares one time, and only the first is a down; the rest are moves across
            // the tiles.
            button.dispatchTouchEvent(MotionEvent.obtain(now, now, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE,
                    left + tile * i + tile / 2f, tile / 2f, 0));
        }
        // The up event is sent on the last letter's centre, ending the trace there.
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, left + tile * (n - 1) + tile / 2f, tile / 2f, 0));
        // 600 ms of looper time lets the click that the trace posts run before the caller checks
        // what started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }
}

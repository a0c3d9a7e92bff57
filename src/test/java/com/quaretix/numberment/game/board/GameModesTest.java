/*
 * Plays every game mode end to end under Robolectric. Each game is started from the intent its
 * selection or loading screen produced, and its clock thread is stopped so the test can set the
 * time fields and call updateTimer or updateGame itself. Tiles are traced with touch events on the
 * Gameboard, and the helpers search the board for tile paths that satisfy a predicate. After each
 * trace, the last tile's private state is read by reflection into the shared lastState. timeUp
 * carries a game through the ad screen to its results, after which statistics, preferences and the
 * rule set are checked.
 */
package com.quaretix.numberment.game.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.quaretix.game.numerofree.AdActivity;
import com.quaretix.game.numerofree.MainApplication;
import com.quaretix.game.numerofree.R;
import com.quaretix.game.numerofree.ResultsActivity;
import com.quaretix.game.numerofree.ChainsDifficultySelect;
import com.quaretix.game.numerofree.MemoryDifficultySelectionActivity;
import com.quaretix.game.numerofree.OperatorsShapeSelectionActivity;
import com.quaretix.game.numerofree.SumsDifficultySelectionActivity;
import com.quaretix.game.numerofree.WordsLoadingActivity;
import com.quaretix.game.numerofree.gamemodes.ChainsActivity;
import com.quaretix.game.numerofree.gamemodes.InferEquationActivity;
import com.quaretix.game.numerofree.gamemodes.MemoryActivity;
import com.quaretix.game.numerofree.gamemodes.OperatorsActivity;
import com.quaretix.game.numerofree.gamemodes.SumsActivity;
import com.quaretix.game.numerofree.gamemodes.WordsActivity;
import com.quaretix.numberment.BonusType;
import com.quaretix.numberment.Expression;
import com.quaretix.numberment.Gameboard;
import com.quaretix.numberment.NumberApplication;
import com.quaretix.numberment.Token;
import com.quaretix.numberment.Tile;
import com.quaretix.numberment.TileState;
import com.quaretix.numberment.TokenType;
import com.quaretix.numberment.engine.Cell;
import com.quaretix.numberment.engine.ExpressionEvaluator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Each game mode played as a user plays it: the activity started as the app starts it, tiles
 * traced with touch events on the gameboard, the clock run out, the ad screen, the results.
 */
@RunWith(RobolectricTestRunner.class)
public class GameModesTest {

    @Before
    public void playableSounds() {
        // Gives every sound a 200 ms duration and no preparation delay, so the game screens' media
        // players can load.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    @Test
    public void wordsFromLoadingScreenToResults() throws Exception {
        Robolectric.buildActivity(WordsLoadingActivity.class).setup();
        // The loading screen prepares the board off the main thread, so its start of the game has
        // to be polled for.
        Intent gameIntent = awaitStart(WordsActivity.class);
        Map<String, Expression> listed = MainApplication.boardComboMap;
        Expression word = null;
        for (Expression e : listed.values()) {
            // Keeps the longest listed word; the strict comparison keeps the first one met among
            // words of equal length.
            if (word == null || e.text.length() > word.text.length()) {
                word = e;
            }
        }
        BaseGameActivity game = start(WordsActivity.class, gameIntent);
        List<Tile> path = pathOf(game, word);
        // The expected score is taken from the game itself before the word is traced.
        int wordScore = ((WordsActivity) game).scoreWord(word.text);

        trace(game, path);
        assertEquals("Score: " + wordScore, text(game, R.id.scoreBoard));
        assertEquals("1 of " + listed.size() + " words found", text(game, R.id.infoBoard));
        // Tracing the same word again is marked Used.
        trace(game, path);
        assertEquals(TileState.Used, lastState);
        // A two-tile trace is marked TooSmall.
        trace(game, path.subList(0, 2));
        assertEquals(TileState.TooSmall, lastState);
        // Any three-tile path whose text is not a listed word is marked Incorrect and leaves the
        // score unchanged.
        trace(game, findPath(game, 3, p -> p.size() == 3 && !listed.containsKey(ExpressionEvaluator.toText(letters(p)))));
        assertEquals(TileState.Incorrect, lastState);
        assertEquals("Score: " + wordScore, text(game, R.id.scoreBoard));

        Activity results = timeUp(game);
        assertEquals("Your score: " + wordScore, text(results, R.id.results_score));
        assertEquals("Found: 1", text(results, R.id.results_found));
        // One word was found, so every other listed word shows up as not found.
        assertEquals("Not found: " + (listed.size() - 1), text(results, R.id.results_not_found));
        ListView notFound = results.findViewById(R.id.not_found_list);
        for (int i = 0; i < notFound.getAdapter().getCount(); i++) {
            assertFalse(word.text.equals(((Expression) notFound.getAdapter().getItem(i)).text));
        }
        assertEquals(word.text, ((Expression) ((ListView) results.findViewById(R.id.found_list)).getAdapter().getItem(0)).text);

        Expression tapped = (Expression) notFound.getAdapter().getItem(0);
        // Tapping a word that was not found replays its cells on the results board.
        notFound.performItemClick(null, 0, 0);
        Gameboard shown = results.findViewById(R.id.results_gameboard);
        for (Object o : tapped.tokens) {
            // Cell i is still Default after i × 150 ms and Selected 150 ms later, so the cells
            // light up one at a time in word order.
            assertEquals(TileState.Default, stateOf(shown.getTile(((Cell) o).row, ((Cell) o).col)));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
            assertEquals(TileState.Selected, stateOf(shown.getTile(((Cell) o).row, ((Cell) o).col)));
        }
    }

    @Test
    public void rotatingAWordsGameKeepsStreaksBonusFeatsAndTheWordsNotFound() throws Exception {
        Robolectric.buildActivity(WordsLoadingActivity.class).setup();
        Intent gameIntent = awaitStart(WordsActivity.class);
        int listed = MainApplication.boardComboMap.size();
        // Any listed word will do here; the first in the map's iteration order is taken.
        Expression word = (Expression) MainApplication.boardComboMap.values().iterator().next();
        ActivityController<WordsActivity> screen = Robolectric.buildActivity(WordsActivity.class, gameIntent).setup();
        BaseGameActivity game = stopClock(screen.get());
        trace(game, pathOf(game, word));
        // Bonus points are set directly, so the results can show whether they survived the
        // rotation.
        game.perkPoints = 5;
        // Recreating builds a new activity instance with its own clock thread, which is stopped
        // again below.
        screen.recreate();
        game = stopClock(screen.get());
        // A feat earned after recreation still shows its toast on the new screen.
        game.addScore(200);
        game.refreshScore();
        assertEquals("200 club", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.achievement_title)).getText().toString());

        Activity results = timeUp(game);
        assertEquals("Bonus points: 5", text(results, R.id.bonus_score));
        // The word found before rotation still counts as found on the results screen.
        assertEquals("Not found: " + (listed - 1), text(results, R.id.results_not_found));
        assertEquals(1, MainApplication.getStatistics().getModeStat("WordsActivity", "MaxCorrectFound"));
        // A feat earned once the game screen is gone shows nothing from it.
        screen.pause().stop().destroy();
        // The toast count before and after is compared, so any toast caused by the update after
        // destruction fails the check.
        int toasts = ShadowToast.shownToastCount();
        game.stats.put("score", 300);
        NumberApplication.getRuleSet().update(game.stats, 1);
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void numbersTrueFalseAndRepeatedEquations() throws Exception {
        BaseGameActivity game = startAfterTap(OperatorsShapeSelectionActivity.class, R.id.square_button, OperatorsActivity.class);
        // The path must be a true single-digit equation of five tiles; the board has to contain
        // one, or findPath throws.
        List<Tile> equation = findPath(game, 5, GameModesTest::isTrueEquation);
        trace(game, equation);
        assertEquals(TileState.Correct, lastState);
        // The expected score is computed by the mode's own static scorer from the traced tokens.
        int score = OperatorsActivity.computeScore(letters(equation));
        assertEquals("Score: " + score, text(game, R.id.scoreBoard));
        trace(game, equation);
        assertEquals(TileState.Used, lastState);
        // A five-tile path in equation shape that does not hold is marked Incorrect.
        trace(game, findPath(game, 5, path -> isEquation(path) && !isTrueEquation(path)));
        assertEquals(TileState.Incorrect, lastState);
        trace(game, equation.subList(0, 2));
        assertEquals(TileState.TooSmall, lastState);

        Activity results = timeUp(game);
        assertEquals("Your score: " + score, text(results, R.id.results_score));
        assertEquals(score, ((Expression) ((ListView) results.findViewById(R.id.found_list)).getAdapter().getItem(0)).score);
        // Statistics for this mode are kept under the activity name joined to the shape.
        assertEquals(1, MainApplication.getStatistics().getModeStat("OperatorsActivity_square", "NumPlayed"));
        assertEquals(score, MainApplication.getStatistics().getModeStat("OperatorsActivity_square", "HighScore"));
    }

    @Test
    public void sumsScoresTheTargetAndDrawsANewOne() throws Exception {
        BaseGameActivity game = startAfterTap(SumsDifficultySelectionActivity.class, R.id.easy_button, SumsActivity.class);
        // The target is read from the label on the screen.
        int target = Integer.parseInt(text(game, R.id.infoBoard).replace("Target Sum: ", ""));
        List<Tile> tiles = findPath(game, 6, path -> sum(path) == target);
        trace(game, tiles);
        assertEquals(TileState.Correct, lastState);
        // Scoring is 2 per tile plus 1, so a three-tile sum scores 7.
        int score = 2 * tiles.size() + 1;
        assertEquals("Score: " + score, text(game, R.id.scoreBoard));
        int next = Integer.parseInt(text(game, R.id.infoBoard).replace("Target Sum: ", ""));
        // Each solved target is replaced by a different one.
        assertTrue(next != target);
        // The wrong pair is chosen against the new target, not the old one.
        trace(game, findPath(game, 2, path -> path.size() == 2 && sum(path) != next));
        assertEquals(TileState.Incorrect, lastState);
        assertEquals("Score: " + score, text(game, R.id.scoreBoard));

        Activity results = timeUp(game);
        assertEquals("Your score: " + score, text(results, R.id.results_score));
        assertEquals(score, ((Expression) ((ListView) results.findViewById(R.id.found_list)).getAdapter().getItem(0)).score);
    }

    @Test
    public void memoryChainGrowsAndRestartsOnAWrongTap() throws Exception {
        BaseGameActivity game = startAfterTap(MemoryDifficultySelectionActivity.class, R.id.easy_button, MemoryActivity.class);
        assertTrue(text(game, R.id.statusBoard).startsWith("First element: "));
        // The first tile in row order that shows the element is used.
        Tile first = tileShowing(game, text(game, R.id.statusBoard).replace("First element: ", ""));
        trace(game, List.of(first));
        assertEquals(TileState.Correct, lastState);
        String status = text(game, R.id.statusBoard);
        assertTrue(status.startsWith("Next element: "));
        Tile second = freeNeighbourShowing(game, status.replace("Next element: ", ""), List.of(first));
        // Each round the whole chain is traced again from its first tile, extended by one.
        trace(game, List.of(first, second));
        assertEquals(TileState.Correct, lastState);
        // One point per tile in each correct trace: 1 for the first round plus 2 for the second
        // makes 3.
        assertEquals("Score: 3", text(game, R.id.scoreBoard));
        // Tracing only the second tile is wrong, and the chain restarts from a new first element.
        trace(game, List.of(second));
        assertEquals(TileState.Incorrect, lastState);
        assertTrue(text(game, R.id.statusBoard).startsWith("First element: "));

        Activity results = timeUp(game);
        assertEquals("Your score: 3", text(results, R.id.results_score));
        // Memory lists no found items on the results screen.
        assertEquals(android.view.View.GONE, results.findViewById(R.id.found_list).getVisibility());
    }

    @Test
    public void memoryChainWithNoFreeNeighbourGivesFiftyAndStartsAgain() throws Exception {
        BaseGameActivity game = startAfterTap(MemoryDifficultySelectionActivity.class, R.id.easy_button, MemoryActivity.class);
        List<Tile> chain = new ArrayList<>();
        chain.add(tileShowing(game, text(game, R.id.statusBoard).replace("First element: ", "")));
        int score = 0;
        while (true) {
            trace(game, chain);
            assertEquals(TileState.Correct, lastState);
            // Round k adds k points, so a chain that ends after four rounds gives 1 + 2 + 3 + 4 =
            // 10.
            score += chain.size();
            String status = text(game, R.id.statusBoard);
            // The status returning to a first element means the chain could not grow, and it has
            // started again.
            if (status.startsWith("First element: ")) {
                break;
            }
            chain.add(freeNeighbourShowing(game, status.replace("Next element: ", ""), chain));
            // Bounds the loop so it cannot run forever.
            assertTrue(chain.size() <= 16);
        }
        // The chain ending pays 50 on top of the round points, for example 10 + 50 = 60.
        assertEquals("Score: " + (score + 50), text(game, R.id.scoreBoard));
        boolean bonusToast = false;
        for (android.widget.Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            // Every toast shown is scanned, because others may have come after the bonus toast.
            bonusToast |= ((TextView) toast.getView().findViewById(R.id.achievement_score)).getText().toString().equals("+50");
        }
        assertTrue(bonusToast);
    }

    @Test
    public void chainsScoresTheShownChainAndDropsBackAfterAWrongOne() throws Exception {
        BaseGameActivity game = startAfterTap(ChainsDifficultySelect.class, R.id.easy_button, ChainsActivity.class);
        // The shown chain is the status text without its label and arrows, and it is compared with
        // the path's digits joined together.
        List<Tile> chain = findPath(game, 3, path -> digits(path).equals(shownChain(game)));
        trace(game, chain);
        assertEquals(TileState.Correct, lastState);
        // A correct first chain scores 9, and the next chain shown is three characters long.
        assertEquals("Score: 9", text(game, R.id.scoreBoard));
        assertEquals(3, shownChain(game).length());
        String shown = shownChain(game);
        trace(game, findPath(game, 3, path -> path.size() == 3 && !digits(path).equals(shown)));
        assertEquals(TileState.Incorrect, lastState);
        // A wrong chain leaves the shown chain at three characters.
        assertEquals(3, shownChain(game).length());

        Activity results = timeUp(game);
        assertEquals("Your score: 9", text(results, R.id.results_score));
        assertEquals(9, ((Expression) ((ListView) results.findViewById(R.id.found_list)).getAdapter().getItem(0)).score);
    }

    @Test
    public void inferCountsTheEquationsOfThreeNumbers() throws Exception {
        // Infer is started directly with an empty intent, since the mode list hides its button.
        BaseGameActivity game = start(InferEquationActivity.class, new Intent());
        List<Tile> three = findPath(game, 3, path -> path.size() == 3);
        int a = three.get(0).getToken().getNumber(), b = three.get(1).getToken().getNumber(), c = three.get(2).getToken().getNumber();
        // Counts which of four equations hold. For 5, 3, 2 both 5 = 3 + 2 and 5 − 3 = 2 hold, so
        // the count is 2; a count of 0 costs 5 points and marks the trace Incorrect.
        int expected = (a == b + c ? 1 : 0) + (a == b - c ? 1 : 0) + (a + b == c ? 1 : 0) + (a - b == c ? 1 : 0);
        trace(game, three);
        assertEquals("Correct equations: " + expected, text(game, R.id.infoBoard));
        assertEquals("Score: " + (expected > 0 ? expected : -5), text(game, R.id.scoreBoard));
        assertEquals(expected > 0 ? TileState.Correct : TileState.Incorrect, lastState);
    }

    @Test
    public void rotateTurnsBoardAndTilesAQuarterTogether() throws Exception {
        BaseGameActivity game = startAfterTap(SumsDifficultySelectionActivity.class, R.id.easy_button, SumsActivity.class);
        // The top-right token and tile are kept to follow them through the turn.
        Token corner = game.board[0][4];
        Tile cornerTile = game.gameboard.getTile(0, 4);
        game.rotateButton.performClick();
        // The second click comes while the first turn is still animating.
        game.rotateButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(game.rotating);
        // On screen the parent view ends the animation with the view's onAnimationEnd, a call that
        // Robolectric's animation runner leaves out: the test makes it.
        java.lang.reflect.Method end = android.view.View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        end.invoke(game.gameboard);
        // After the pair of clicks the top-right token is now top-left, which is one quarter turn
        // anticlockwise; two quarters would put it at [4][0]. The same Token and Tile objects are
        // moved rather than copied.
        assertSame(corner, game.board[0][0]);
        assertSame(cornerTile, game.gameboard.getTile(0, 0));
        // The tile's own row and column are updated along with its place in the board.
        assertEquals(0, cornerTile.getColumn());
        assertEquals(0, cornerTile.getRow());
    }

    @Test
    public void soundButtonSwitchesItsIconAndTheSetting() throws Exception {
        BaseGameActivity game = startAfterTap(SumsDifficultySelectionActivity.class, R.id.easy_button, SumsActivity.class);
        android.widget.ImageButton sound = game.findViewById(R.id.toggle_sound_btn);
        sound.performClick();
        assertFalse(NumberApplication.isSoundEnabled());
        // The icon is checked through the resource the drawable was made from.
        assertEquals(com.quaretix.numberment.DrawableRes.ic_sound_off, shadowOf(sound.getDrawable()).getCreatedFromResId());
        sound.performClick();
        assertTrue(NumberApplication.isSoundEnabled());
        assertEquals(com.quaretix.numberment.DrawableRes.ic_sound_on, shadowOf(sound.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void clockCountsDownGreenInBonusTimeRedAtTheEnd() throws Exception {
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        // A zone with a half-hour offset would shift the minutes shown if the clock text took the
        // default zone into account, which would make the pattern checks fail.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Kolkata"));
        BaseGameActivity game = startAfterTap(SumsDifficultySelectionActivity.class, R.id.easy_button, SumsActivity.class);
        TextView clock = game.findViewById(R.id.timeBoard);
        // One second of elapsed time is set up, so the clock shows either side of the minute
        // boundary.
        game.lastTickTime = System.currentTimeMillis() - 1000;
        game.updateTimer();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(clock.getText().toString(), clock.getText().toString().matches("02:00|01:59"));
        assertEquals(Color.WHITE, clock.getCurrentTextColor());
        // While bonus time is left, the clock is drawn green.
        game.bonusTimeLeft = 10000;
        game.updateTimer();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.GREEN, clock.getCurrentTextColor());
        // With 9 seconds left it turns red and shows 00:08 or 00:09.
        game.timeLeft = 9000;
        game.updateTimer();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.RED, clock.getCurrentTextColor());
        assertTrue(clock.getText().toString(), clock.getText().toString().matches("00:0[89]"));
        // The default zone is put back for later tests.
        java.util.TimeZone.setDefault(zone);
    }

    @Test
    public void perksOnceUnlockedAppearMoveAndDoubleASumThroughThem() throws Exception {
        // With rule 32 set inactive, double points is on from the start and triple points stays
        // off.
        MainApplication.getRuleSet().findRule(32).setActive(false);
        BaseGameActivity game = startAfterTap(SumsDifficultySelectionActivity.class, R.id.easy_button, SumsActivity.class);
        assertTrue(game.isPerkEnabled(BonusType.Points2));
        assertFalse(game.isPerkEnabled(BonusType.Points3));
        // Moving game time just past the next perk time makes updateGame place a perk on the
        // board.
        game.gameTime = game.nextPerkTime + 1;
        game.updateGame();
        shadowOf(Looper.getMainLooper()).idle();
        Token perk = game.activePerkCell;
        assertEquals(BonusType.Points2, perk.getBonus());

        int target = Integer.parseInt(text(game, R.id.infoBoard).replace("Target Sum: ", ""));
        List<Tile> tiles = null;
        for (int moves = 0; tiles == null; moves++) {
            // Just over 20 seconds after a perk appears, it moves: its old token loses the bonus
            // and another token gets it. The loop moves it until a sum path runs through it, with
            // at most 20 moves.
            game.gameTime = game.perkAppearedAt + 20001;
            game.updateGame();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(game.activePerkCell != perk && perk.getBonus() == BonusType.None);
            perk = game.activePerkCell;
            tiles = findPathOrNull(game, 6, path -> sum(path) == target && letters(path).contains(game.activePerkCell));
            assertTrue(moves < 20);
        }
        trace(game, tiles);
        // The perk doubles the sum's score: 3 tiles give 2 × 7 = 14, of which 7 are bonus points.
        int score = 2 * (2 * tiles.size() + 1);
        assertEquals("Score: " + score, text(game, R.id.scoreBoard));
        // The perk is used up by the trace.
        assertEquals(null, game.activePerkCell);
        Activity results = timeUp(game);
        assertEquals("Bonus points: " + score / 2, text(results, R.id.bonus_score));
    }

    @Test
    public void perkBonusesMultiplyPointsAndAddTimeUnderTheStartingClock() throws Exception {
        BaseGameActivity game = startAfterTap(SumsDifficultySelectionActivity.class, R.id.easy_button, SumsActivity.class);
        game.activePerkCell = new Token(3);
        game.activePerkCell.setBonus(BonusType.Points3);
        // Points3 triples 50 to 150 and records the extra 100 as perk points.
        assertEquals(150, game.applyPerkBonus(50));
        assertEquals(100, game.perkPoints);
        game.activePerkCell.setBonus(BonusType.Time);
        game.timeLeft = 100000;
        // A time perk returns the points unchanged, adds 10000 ms to the clock and records the
        // same 10000 ms as bonus time.
        assertEquals(5, game.applyPerkBonus(5));
        assertEquals(110000, game.timeLeft);
        assertEquals(10000, game.bonusTimeLeft);
        game.activePerkCell.setBonus(BonusType.Time2);
        game.timeLeft = 110000;
        game.applyPerkBonus(5);
        // Time2 with 110000 ms left leaves the clock where it is.
        assertEquals(110000, game.timeLeft);
    }

    @Test
    public void streaksKeepTheBestRunOfCorrectAnswers() throws Exception {
        BaseGameActivity game = startAfterTap(SumsDifficultySelectionActivity.class, R.id.easy_button, SumsActivity.class);
        // Correct, Correct, Used, Correct gives a run of 3, since Used neither adds to nor breaks
        // the run; Incorrect resets it to 0, and the last Correct makes it 1.
        game.applyResult(TileState.Correct);
        game.applyResult(TileState.Correct);
        game.applyResult(TileState.Used);
        game.applyResult(TileState.Correct);
        game.applyResult(TileState.Incorrect);
        game.applyResult(TileState.Correct);
        assertEquals(3, game.maxStreak);
        assertEquals(1, game.correctStreak);
        // The stats map keeps the best run, not the current one.
        assertEquals(3, game.stats.get("streak"));
    }

    @Test
    public void earningAFeatInAGameShowsItsToastAndPerkRulesAPerkToast() throws Exception {
        BaseGameActivity game = startAfterTap(SumsDifficultySelectionActivity.class, R.id.easy_button, SumsActivity.class);
        game.addScore(200);
        game.refreshScore();
        android.view.View toast = ShadowToast.getLatestToast().getView();
        assertEquals("200 club", ((TextView) toast.findViewById(R.id.achievement_title)).getText().toString());
        // The feat toast shows the feat's points.
        assertEquals("10", ((TextView) toast.findViewById(R.id.achievement_score)).getText().toString());

        // A recorded 500-point game, then a rule-set update with 2 as the second argument, unlocks
        // the double-points perk, which has a toast of its own.
        MainApplication.getStatistics().recordGame(game, "SumsActivity_easy", 500, 1, 1);
        MainApplication.getRuleSet().update(game.stats, 2);
        toast = ShadowToast.getLatestToast().getView();
        assertEquals("Perk unlocked: double points", ((TextView) toast.findViewById(R.id.achievement_title)).getText().toString());
        assertEquals("x2", ((TextView) toast.findViewById(R.id.achievement_score)).getText().toString());
        // The stored list of earned ids must be exactly 32, after stripping a leading 5 entry if
        // there is one.
        assertEquals("32", MainApplication.getPrefs().getString("achievements", "").replaceAll("^5,", ""));
    }

    // ---- playing like a user ----

    static TileState lastState;

    /** Waits, running the main looper, until the app starts an activity of the given class. */
    static Intent awaitStart(Class<?> cls) throws InterruptedException {
        // Each round runs 300 ms of looper time, then sleeps 20 ms of real time for work on other
        // threads. Every round pops one start, so starts of other classes are discarded, and the
        // loop fails after 200 rounds.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(cls.getName())) {
                return next;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("never started " + cls.getName());
    }

    /** Starts a game screen, and stops its clock thread so that the test drives the clock. */
    static <T extends BaseGameActivity> T start(Class<T> cls, Intent intent) throws InterruptedException {
        // The clock thread is stopped before the game is returned, so no tick races the test.
        return stopClock(Robolectric.buildActivity(cls, intent).setup().get());
    }

    static <T extends BaseGameActivity> T stopClock(T game) throws InterruptedException {
        // join waits for the thread to end, so no tick can change the time after this returns.
        game.timerThread.setRunning(false);
        game.timerThread.join();
        return game;
    }

    /** The board's tiles along a word's cells. */
    static List<Tile> pathOf(BaseGameActivity game, Expression word) {
        // Each item in the word's tokens is a Cell holding a row and a column.
        List<Tile> path = new ArrayList<>();
        for (Object o : word.tokens) {
            path.add(game.gameboard.getTile(((Cell) o).row, ((Cell) o).col));
        }
        return path;
    }

    /** One finger traces the tiles in order: down on the first, moves over each, up on the last. */
    static void trace(BaseGameActivity game, List<Tile> tiles) {
        Gameboard board = game.gameboard;
        // The board is drawn once onto a throwaway bitmap before any touch, so everything its
        // drawing sets up is in place when the touches are hit-tested.
        board.draw(new Canvas(Bitmap.createBitmap(board.getWidth(), board.getHeight(), Bitmap.Config.ARGB_8888)));
        // Tiles are square, with side width divided by the larger dimension: on a 500-pixel 5 × 5
        // board the step is 100, and the tile at row 2, column 3 is touched at x 350, y 250.
        int step = board.getWidth() / Math.max(board.getMaxRows(), board.getMaxColumns());
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < tiles.size(); i++) {
            float x = tiles.get(i).getColumn() * step + step / 2f;
            float y = tiles.get(i).getRow() * step + step / 2f;
            board.dispatchTouchEvent(MotionEvent.obtain(now, now, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            if (i == tiles.size() - 1) {
                board.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
                // The state is read right after the up event, before any delayed work on the
                // looper can reset it.
                lastState = stateOf(tiles.get(i));
            }
        }
    }

    static TileState stateOf(Tile tile) {
        try {
            // The state field is private, so it is read by name; renaming it makes this throw.
            java.lang.reflect.Field f = Tile.class.getDeclaredField("state");
            f.setAccessible(true);
            return (TileState) f.get(tile);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the mode's selection screen, taps the button, and starts the game it asks for. */
    static BaseGameActivity startAfterTap(Class<? extends Activity> screen, int button, Class<? extends BaseGameActivity> mode)
            throws InterruptedException {
        Activity selection = Robolectric.buildActivity(screen).setup().get();
        selection.findViewById(button).performClick();
        // The tap has to start exactly the expected mode before the game is built from its intent.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(mode.getName(), intent.getComponent().getClassName());
        return start(mode, intent);
    }

    /** The first path of neighbouring tiles, none used twice, up to maxLength long, that accept takes. */
    static List<Tile> findPath(BaseGameActivity game, int maxLength, Predicate<List<Tile>> accept) {
        // Throws instead of returning null, so a board with no fitting path fails the test with a
        // clear message.
        List<Tile> found = findPathOrNull(game, maxLength, accept);
        if (found == null) {
            throw new AssertionError("no such path on this board");
        }
        return found;
    }

    static List<Tile> findPathOrNull(BaseGameActivity game, int maxLength, Predicate<List<Tile>> accept) {
        Gameboard board = game.gameboard;
        // Start tiles are tried in row-major order, with a depth-first search from each.
        for (int i = 0; i < board.getMaxRows(); i++) {
            for (int j = 0; j < board.getMaxColumns(); j++) {
                List<Tile> found = extend(board, new ArrayList<>(List.of(board.getTile(i, j))), maxLength, accept);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<Tile> extend(Gameboard board, List<Tile> path, int maxLength, Predicate<List<Tile>> accept) {
        // The predicate is tested on every prefix, including a single tile, and before the length
        // check, so a path of exactly maxLength is still tested.
        if (accept.test(path)) {
            return path;
        }
        if (path.size() == maxLength) {
            return null;
        }
        Tile last = path.get(path.size() - 1);
        for (int i = 0; i < board.getMaxRows(); i++) {
            for (int j = 0; j < board.getMaxColumns(); j++) {
                Tile next = board.getTile(i, j);
                if (Math.abs(i - last.getColumn()) <= 1 && Math.abs(j - last.getRow()) <= 1 && !path.contains(next)) {
                    // One list is extended and shrunk in place while backtracking; the returned
                    // list is that same list, left as it was when accepted.
                    path.add(next);
                    List<Tile> found = extend(board, path, maxLength, accept);
                    if (found != null) {
                        return found;
                    }
                    path.remove(path.size() - 1);
                }
            }
        }
        return null;
    }

    /** Single digits around one operator and one "=": a op b = c, or c = a op b. */
    static boolean isEquation(List<Tile> path) {
        // Digits and operators are read as n and o, so 3, +, 4, =, 7 reads as non=n.
        if (path.size() != 5) {
            return false;
        }
        String shape = "";
        for (Tile t : path) {
            shape += t.getToken().isNumber() ? "n" : t.getToken().getType() == TokenType.EQUALS ? "=" : "o";
        }
        return shape.equals("non=n") || shape.equals("n=non");
    }

    static boolean isTrueEquation(List<Tile> path) {
        if (!isEquation(path)) {
            return false;
        }
        // An equals sign second means the result comes first: in 7 = 9 − 2, a is 9, b is 2 and c
        // is 7.
        boolean resultFirst = path.get(1).getToken().getType() == TokenType.EQUALS;
        int a = path.get(resultFirst ? 2 : 0).getToken().getNumber();
        int b = path.get(resultFirst ? 4 : 2).getToken().getNumber();
        int c = path.get(resultFirst ? 0 : 4).getToken().getNumber();
        TokenType op = path.get(resultFirst ? 3 : 1).getToken().getType();
        // Any operator other than PLUS is treated as minus.
        return (op == TokenType.PLUS ? a + b : a - b) == c;
    }

    static int sum(List<Tile> path) {
        int sum = 0;
        for (Tile t : path) {
            sum += t.getToken().getNumber();
        }
        return sum;
    }

    /**
     * Numbers are joined as text, so 1, 2, 3 gives 123, and so do 12 and 3.
     */
    static String digits(List<Tile> path) {
        String digits = "";
        for (Tile t : path) {
            digits += t.getToken().getNumber();
        }
        return digits;
    }

    static String shownChain(BaseGameActivity game) {
        return text(game, R.id.statusBoard).replace("Next chain: ", "").replace("\u2192", "");
    }

    /**
     * A raw list of Tokens, as the evaluator's toText and the contains checks on the perk cell
     * take it.
     */
    static ArrayList letters(List<Tile> tiles) {
        ArrayList letters = new ArrayList();
        for (Tile t : tiles) {
            letters.add(t.getToken());
        }
        return letters;
    }

    /** A tile next to the chain's last one, not in the chain, that shows the number. */
    static Tile freeNeighbourShowing(BaseGameActivity game, String number, List<Tile> chain) {
        // Only neighbours of the chain's last tile count, and they are matched by their token's
        // text.
        for (Object o : game.gameboard.getNeighbors(chain.get(chain.size() - 1))) {
            Tile t = (Tile) o;
            if (!chain.contains(t) && t.getToken().toString().equals(number)) {
                return t;
            }
        }
        throw new AssertionError("no free neighbour shows " + number);
    }

    /** A tile that shows exactly the status board's element. */
    static Tile tileShowing(BaseGameActivity game, String number) {
        // The first match in row order is returned, even if several tiles show the number.
        for (int i = 0; i < game.gameboard.getMaxRows(); i++) {
            for (int j = 0; j < game.gameboard.getMaxColumns(); j++) {
                Tile t = game.gameboard.getTile(i, j);
                if (t.getToken().toString().equals(number)) {
                    return t;
                }
            }
        }
        throw new AssertionError("no tile shows " + number);
    }

    /** Runs the clock out, then goes from the ad screen to the results as the user does. */
    static Activity timeUp(BaseGameActivity game) throws InterruptedException {
        // With no time left, updateTimer ends the game, and the ad screen's start is posted, so
        // the looper is run before reading it.
        game.timeLeft = 0;
        game.updateTimer();
        shadowOf(Looper.getMainLooper()).idle();
        Intent ad = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), ad.getComponent().getClassName());
        Activity adScreen = Robolectric.buildActivity(AdActivity.class, ad).setup().get();
        // performClick returns true only when the results button has a listener to run.
        assertTrue(adScreen.findViewById(R.id.results_button).performClick());
        Intent results = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(ResultsActivity.class, results).setup().get();
    }

    /**
     * Assumes the view with this id is a TextView; anything else throws a ClassCastException.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

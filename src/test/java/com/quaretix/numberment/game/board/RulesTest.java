/*
 * Checks the game engine and its rule code where the edge cases lie. Expression evaluation and
 * scoring are fed a compact token notation built by tokens(). The board generators run over twenty
 * seeds and their distributions are counted. Word and chain search results are traced cell by
 * cell, and adjacency, highlighting and found-word lookup run on real game activities started
 * through GameModesTest. Statistics and the achievements RuleSet are reached through
 * MainApplication, whose recorded plays start from zero in each test, as the play totals show.
 */
package com.quaretix.numberment.game.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.quaretix.game.numerofree.MainApplication;
import com.quaretix.game.numerofree.R;
import com.quaretix.game.numerofree.SumsDifficultySelectionActivity;
import com.quaretix.game.numerofree.ChainsDifficultySelect;
import com.quaretix.game.numerofree.gamemodes.ChainRule;
import com.quaretix.game.numerofree.gamemodes.ChainsActivity;
import com.quaretix.game.numerofree.gamemodes.OperatorsActivity;
import com.quaretix.game.numerofree.gamemodes.SumsActivity;
import com.quaretix.game.numerofree.gamemodes.WordsActivity;
import com.quaretix.numberment.EvaluationResult;
import com.quaretix.numberment.Tile;
import com.quaretix.numberment.TileState;
import com.quaretix.numberment.Token;
import com.quaretix.numberment.TokenType;
import com.quaretix.numberment.rules.RuleListener;
import com.quaretix.numberment.rules.RuleSet;
import com.quaretix.numberment.engine.BoardGenerator;
import com.quaretix.numberment.engine.Cell;
import com.quaretix.numberment.engine.ExpressionEvaluator;
import com.quaretix.numberment.engine.WordSearcher;
import com.quaretix.numberment.stats.Statistics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Random;

/**
 * The rules that the games rest on, where they can break.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Before
    public void playableSounds() {
        // Every media source reports a 200 ms duration, so the activities' sounds can be prepared
        // under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    /** Tokens from a compact text: digits, + - x / =, and letters. */
    static ArrayList<Token> tokens(String text) {
        // One token per character, so "12" becomes two digit tokens; the evaluator and the scorers
        // join adjacent digits into one number, as "12+3=15" shows.
        ArrayList<Token> tokens = new ArrayList<>();
        for (char c : text.toCharArray()) {
            if (Character.isDigit(c)) {
                // c - '0' is an int, so this uses the number constructor, while the letter branch
                // passes the char itself.
                tokens.add(new Token(c - '0', 1));
            } else if (Character.isUpperCase(c)) {
                tokens.add(new Token(c, 1));
            } else {
                // A lowercase x means multiply, which keeps uppercase letters free; any other
                // character, not only '=', becomes EQUALS.
                tokens.add(new Token(c == '+' ? TokenType.PLUS : c == '-' ? TokenType.MINUS : c == 'x' ? TokenType.MULTIPLY
                        : c == '/' ? TokenType.DIVISION : TokenType.EQUALS));
            }
        }
        return tokens;
    }

    static String verdict(String equation) {
        EvaluationResult result = ExpressionEvaluator.evaluate(tokens(equation));
        // Collapses the result into one of three strings, so a single assertion covers both
        // validity and truth.
        return !result.isValid() ? "invalid" : result.isEqual() ? "true" : "false";
    }

    @Test
    public void evaluateFoldsLeftToRightAroundOneEquals() {
        assertEquals("true", verdict("3+4=7"));
        assertEquals("false", verdict("3+4=8"));
        assertEquals("true", verdict("9-2-3=4"));
        // 2+3x4 gives 20 only when folded left to right, as (2+3)×4, with no operator precedence.
        assertEquals("true", verdict("2+3x4=20"));
        // The equals sign may stand on either side, and a two-digit left side is read as one
        // number.
        assertEquals("true", verdict("7=9-2"));
        assertEquals("true", verdict("12=3+9"));
        assertEquals("true", verdict("3=3"));
        assertEquals("false", verdict("3=4"));
    }

    @Test
    public void evaluateReadsSignsAndCountsDigits() {
        // A minus at the start, or right after the equals, is read as a sign.
        assertEquals("true", verdict("-3+5=2"));
        assertEquals("true", verdict("1-4=-3"));
        // The longest number counts: 12 and 15 give 2, and 100 gives 3.
        assertEquals(2, ExpressionEvaluator.evaluate(tokens("12+3=15")).getMaxDigits());
        assertEquals(3, ExpressionEvaluator.evaluate(tokens("100=99+1")).getMaxDigits());
    }

    @Test
    public void evaluateRejectsMisplacedOperators() {
        // An operator directly before the equals, or an equals at either end, leaves a side
        // without a number.
        assertEquals("invalid", verdict("3+=3"));
        assertEquals("invalid", verdict("3x=3"));
        assertEquals("invalid", verdict("=33"));
        assertEquals("invalid", verdict("33="));
    }

    @Test
    public void equationsNeedOneEqualsNotFirst() {
        // Exactly one EQUALS, and not at index 0; an empty list has none.
        assertTrue(OperatorsActivity.hasSingleEquals(tokens("3=3")));
        assertFalse(OperatorsActivity.hasSingleEquals(tokens("=33")));
        assertFalse(OperatorsActivity.hasSingleEquals(tokens("1=1=1")));
        assertFalse(OperatorsActivity.hasSingleEquals(tokens("")));
    }

    @Test
    public void computeScoreRewardsLongNumbers() {
        // The expected sums give each part's points: a one-digit number 1, two digits 10, three
        // digits 15, plus 2 and equals 1. For example "12+3=15" scores 10 + 2 + 1 + 1 + 10 = 24.
        assertEquals(1 + 2 + 1 + 1 + 1, OperatorsActivity.computeScore(tokens("3+4=7")));
        assertEquals(10 + 2 + 1 + 1 + 10, OperatorsActivity.computeScore(tokens("12+3=15")));
        assertEquals(15 + 1 + 10 + 2 + 1, OperatorsActivity.computeScore(tokens("100=99+1")));
    }

    @Test
    public void lettersAndWordsScoreFromTheLetterTable() throws Exception {
        // Only letters make up the text; digits and operators are dropped, so "C3+AT=" reads
        // "CAT".
        assertEquals("CAT", ExpressionEvaluator.toText(tokens("C3+AT=")));
        assertEquals(8, new WordsActivity().scoreWord("AB"));
        assertEquals(8 + 4 + 1 + 8, new WordsActivity().scoreWord("QUIZ"));
        // Only the numbers are summed: 3 + 4 + 5 = 12.
        assertEquals(12, ExpressionEvaluator.sumNumbers(tokens("3+4+5")));
    }

    @Test
    public void wordsLoadingReadsAShippedBoardAndItsWordPaths() throws Exception {
        // Loading picks one shipped board, fills MainApplication's board statics and starts the
        // words game, which awaitStart waits for.
        org.robolectric.Robolectric.buildActivity(com.quaretix.game.numerofree.WordsLoadingActivity.class).setup();
        GameModesTest.awaitStart(WordsActivity.class);
        Token[][] board = MainApplication.boardCells;
        // Letters are joined row by row, the same order as the first line of a board file.
        String letters = "";
        for (Token[] row : board) {
            for (Token t : row) {
                letters += t.getCharacter();
            }
        }
        List<String> lines = null;
        Context context = RuntimeEnvironment.getApplication();
        // Raw resources b0 to b23 are tried in turn until one has this board's letters as its
        // exact first line; its remaining lines are the board's words.
        for (int i = 0; i < 24 && lines == null; i++) {
            int id = context.getResources().getIdentifier("b" + i, "raw", context.getPackageName());
            List<String> file = new java.io.BufferedReader(new java.io.InputStreamReader(context.getResources().openRawResource(id)))
                    .lines().collect(java.util.stream.Collectors.toList());
            lines = file.get(0).equals(letters) ? file : null;
        }
        assertEquals(lines.size() - 1, MainApplication.boardWords.size());
        for (Object o : MainApplication.boardComboMap.values()) {
            com.quaretix.numberment.Expression word = (com.quaretix.numberment.Expression) o;
            String spelled = "";
            int points = 0;
            Cell last = null;
            for (Object c : word.tokens) {
                Cell cell = (Cell) c;
                // row * 4 + col indexes the row-major letter string of a four-column board.
                spelled += letters.charAt(cell.row * 4 + cell.col);
                points += WordsActivity.LETTER_SCORES[letters.charAt(cell.row * 4 + cell.col) - 'A'][0];
                // Each step moves exactly one cell in any direction, diagonals included, and never
                // stays on the same cell.
                assertTrue(last == null || Math.max(Math.abs(last.row - cell.row), Math.abs(last.col - cell.col)) == 1);
                last = cell;
            }
            assertEquals(word.text, spelled);
            // A word's score is the sum of its letters' first-column values in LETTER_SCORES.
            assertEquals(points, word.score);
            assertTrue(MainApplication.boardWords.contains(word.text));
        }
    }

    @Test
    public void fillNumbersKeepsPlacedCellsAndSpreadsValues() {
        for (int seed = 0; seed < 20; seed++) {
            Token[][] board = new Token[5][5];
            Token equals = new Token(TokenType.EQUALS);
            board[1][1] = equals;
            BoardGenerator.fillNumbers(new Random(seed), 0, 9, board, 5, true);
            // The identity check proves that the placed EQUALS token object itself is kept.
            assertTrue(board[1][1] == equals);
            int[] counts = new int[10];
            for (Token[] row : board) {
                for (Token t : row) {
                    if (t != equals) {
                        counts[t.getNumber()]++;
                    }
                }
            }
            int min = 99, max = 0;
            for (int c : counts) {
                min = Math.min(min, c);
                max = Math.max(max, c);
            }
            // The 24 free cells spread over the values 0 to 9 with use counts at most one apart:
            // four values appear 3 times and six appear 2 times.
            assertTrue(max - min <= 1);

            Token[][] plain = new Token[4][4];
            // With the last flag false and values 1 to 5 on 16 cells, each value may appear at
            // most 4 times; uses has 6 slots so that values index it directly.
            BoardGenerator.fillNumbers(new Random(seed), 1, 5, plain, 4, false);
            int[] uses = new int[6];
            for (Token[] row : plain) {
                for (Token t : row) {
                    assertTrue(t.getNumber() >= 1 && t.getNumber() <= 5);
                    assertTrue(++uses[t.getNumber()] <= 4);
                }
            }
        }
    }

    @Test
    public void fillLettersCapsEachLetterByItsWeight() {
        for (int seed = 0; seed < 20; seed++) {
            Token[][] board = new Token[4][4];
            BoardGenerator.fillLetters(new Random(seed), WordsActivity.LETTER_SCORES, board, 4);
            int[] uses = new int[26];
            int doubles = 0;
            for (Token[] row : board) {
                for (Token t : row) {
                    int c = t.getCharacter() - 'A';
                    assertEquals(WordsActivity.LETTER_SCORES[c][0], t.getPoints());
                    uses[c]++;
                    // A letter appears at most twice, and never more often than its second column
                    // allows.
                    assertTrue(uses[c] <= Math.min(2, WordsActivity.LETTER_SCORES[c][1]));
                    // Counts the letters that reach two uses; three uses are already excluded
                    // above, so each letter counts once, and at most two letters may be doubled.
                    doubles += uses[c] == 2 ? 1 : 0;
                }
            }
            assertTrue(doubles <= 2);
        }
    }

    @Test
    public void chainSearchGivesAChainOfNeighbouringTiles() throws Exception {
        ChainsActivity game = (ChainsActivity) GameModesTest.startAfterTap(ChainsDifficultySelect.class, R.id.easy_button, ChainsActivity.class);
        // A plain cell grid for the searcher; ChainRule maps its positions to the real board's
        // tiles.
        Cell[][] cells = new Cell[4][4];
        for (int r = 0; r < 4; r++) {
            for (int c = 0; c < 4; c++) {
                cells[r][c] = new Cell();
                cells[r][c].row = r;
                cells[r][c].col = c;
            }
        }
        for (int length = 3; length <= 7; length++) {
            ChainRule rule = new ChainRule(game, length, game.gameboard);
            // The start coordinates vary with length: 3 and 7 give 3 and 0, 4 gives 0 and 3, 5
            // gives 1 and 2, and 6 gives 2 and 1, all inside the 4×4 grid.
            new WordSearcher().searchFrom(cells, 4, 4, length % 4, 3 - length % 4, 16, rule);
            List<Tile> chain = rule.getChain();
            assertEquals(length, chain.size());
            // The set has as many elements as the list only when no tile repeats.
            assertEquals(length, new java.util.HashSet<>(chain).size());
            for (int i = 1; i < chain.size(); i++) {
                assertTrue(game.gameboard.getNeighbors(chain.get(i - 1)).contains(chain.get(i)));
            }
        }
    }

    @Test
    public void neighboursAndAdjacencyOnTheBoard() throws Exception {
        BaseGameActivity game = GameModesTest.startAfterTap(SumsDifficultySelectionActivity.class, R.id.easy_button, SumsActivity.class);
        // Neighbour counts include diagonals: 3 for a corner, 5 for an edge tile and 8 inside.
        assertEquals(3, game.gameboard.getNeighbors(game.gameboard.getTile(0, 0)).size());
        assertEquals(5, game.gameboard.getNeighbors(game.gameboard.getTile(4, 2)).size());
        assertEquals(8, game.gameboard.getNeighbors(game.gameboard.getTile(2, 2)).size());
        // With nothing selected yet, any cell counts as adjacent to the last.
        assertTrue(game.isAdjacentToLast(3, 3));
        game.addTile(game.gameboard.getTile(1, 1));
        // After (1,1) is selected, its eight surrounding cells qualify, but the cell itself and
        // cells two steps away do not.
        assertTrue(game.isAdjacentToLast(2, 2));
        assertTrue(game.isAdjacentToLast(0, 1));
        assertTrue(game.isAdjacentToLast(1, 0));
        assertFalse(game.isAdjacentToLast(1, 1));
        assertFalse(game.isAdjacentToLast(3, 1));
        assertFalse(game.isAdjacentToLast(1, 3));
    }

    @Test
    public void containsWordMatchesFoundEntriesByValue() throws Exception {
        BaseGameActivity game = GameModesTest.startAfterTap(SumsDifficultySelectionActivity.class, R.id.easy_button, SumsActivity.class);
        // The entry is built from a separate token list, so matching is by letters, not by object;
        // a longer word with the same prefix does not match.
        assertFalse(game.containsWord(tokens("CAT")));
        game.combos.add(new WordEntry(game, tokens("CAT")));
        assertTrue(game.containsWord(tokens("CAT")));
        assertFalse(game.containsWord(tokens("CAB")));
        assertFalse(game.containsWord(tokens("CATS")));
    }

    @Test
    public void highlightPathLightsTheCellsInTurnOnceAtATime() throws Exception {
        BaseGameActivity game = GameModesTest.startAfterTap(SumsDifficultySelectionActivity.class, R.id.easy_button, SumsActivity.class);
        List<Cell> path = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            Cell cell = new Cell();
            cell.row = i;
            // The cells are (0,4), (1,3) and (2,2), forming a diagonal path.
            cell.col = 4 - i;
            path.add(cell);
        }
        game.gameboard.highlightPath(path);
        // This second call comes while the first path is still being lit.
        game.gameboard.highlightPath(List.of(path.get(2), path.get(1)));
        // The timing the checks pin: 160 ms after the two calls only (0,4) is lit, and by 460 ms
        // (2,2) is lit as well.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(160));
        assertEquals(TileState.Selected, GameModesTest.stateOf(game.gameboard.getTile(0, 4)));
        assertEquals(TileState.Default, GameModesTest.stateOf(game.gameboard.getTile(1, 3)));
        assertEquals(TileState.Default, GameModesTest.stateOf(game.gameboard.getTile(2, 2)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(TileState.Selected, GameModesTest.stateOf(game.gameboard.getTile(2, 2)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // A call made after the earlier highlighting has run returns (0,4) to Default at once,
        // before the looper runs again.
        game.gameboard.highlightPath(List.of(path.get(2)));
        assertEquals(TileState.Default, GameModesTest.stateOf(game.gameboard.getTile(0, 4)));
    }

    @Test
    public void recordGameKeepsBestsTotalsAverageAndModesPlayed() {
        Context context = RuntimeEnvironment.getApplication();
        Statistics stats = MainApplication.getStatistics();
        // The arguments after the mode are score, found count and correct count, as the expected
        // figures show.
        stats.recordGame(context, "SumsActivity_easy", 30, 4, 3);
        stats.recordGame(context, "SumsActivity_easy", 20, 2, 5);
        // The same mode in other letter case leaves this mode's figures and ModesPlayed unchanged,
        // yet still adds to NumPlayedTotal, which reaches 4 after four calls.
        stats.recordGame(context, "sumsactivity_EASY", 0, 0, 0);
        // From the games (30, 4, 3) and (20, 2, 5): best 30, total 50, average 50 / 2 = 25.0,
        // found 4 + 2 = 6, best correct max(3, 5) = 5, and two plays.
        assertEquals(30, stats.getModeStat("SumsActivity_easy", "HighScore"));
        assertEquals(50, stats.getModeStat("SumsActivity_easy", "TotalScore"));
        assertEquals(25.0f, stats.getFloatStat("SumsActivity_easy", "Average"), 0.001);
        assertEquals(6, stats.getModeStat("SumsActivity_easy", "TotalFound"));
        assertEquals(5, stats.getModeStat("SumsActivity_easy", "MaxCorrectFound"));
        assertEquals(2, stats.getModeStat("SumsActivity_easy", "NumPlayed"));
        assertEquals("SumsActivity_easy", stats.getString("ModesPlayed"));
        stats.recordGame(context, "MemoryActivity_easy", 1, 0, 0);
        // ModesPlayed lists the modes comma-separated, in the order they were first played.
        assertEquals("SumsActivity_easy,MemoryActivity_easy", stats.getString("ModesPlayed"));
        assertEquals(4, stats.getInt("NumPlayedTotal"));
    }

    @Test
    public void initModeCreatesMissingStatsOrResetsThem() {
        Statistics stats = MainApplication.getStatistics();
        stats.recordGame(RuntimeEnvironment.getApplication(), "ChainsActivity_easy", 30, 4, 3);
        // Without a reset, existing figures are kept and missing ones are created, including those
        // for the same activity's hard difficulty.
        stats.initMode("ChainsActivity_easy", false);
        assertEquals(30, stats.getModeStat("ChainsActivity_easy", "HighScore"));
        assertTrue(MainApplication.getPrefs().contains("ChainsActivity_hard_NumPlayed"));
        // A reset zeroes this mode's figures, but NumPlayedTotal still counts the earlier game.
        stats.initMode("ChainsActivity_easy", true);
        assertEquals(0, stats.getModeStat("ChainsActivity_easy", "HighScore"));
        assertEquals(0f, stats.getFloatStat("ChainsActivity_easy", "Average"), 0);
        assertEquals(1, stats.getInt("NumPlayedTotal"));
    }

    @Test
    public void rulesRunInTheirPhaseForTheirModesAndFireOnce() {
        RuleSet rules = MainApplication.getRuleSet();
        List<Integer> completed = new ArrayList<>();
        rules.setListener(completed::add);
        Hashtable<String, Object> stats = new Hashtable<>();
        stats.put("score", 300);
        // The second argument is the phase. With no mode set, nothing completes in phase 3, and
        // with the words mode, phase 2 still completes nothing.
        rules.update(stats, 3);
        assertTrue(completed.isEmpty());
        stats.put("mode", R.string.words);
        rules.update(stats, 2);
        assertTrue(completed.isEmpty());
        // Phase 1 with the words mode and a score of 300 completes rules 5 and 6, in that order.
        rules.update(stats, 1);
        assertEquals(List.of(5, 6), completed);
        // A completed rule does not fire again on the same stats.
        rules.update(stats, 1);
        assertEquals(List.of(5, 6), completed);
        // Completed ids are persisted comma-separated under "achievements", which initRules reads
        // back.
        assertEquals("5,6", MainApplication.getPrefs().getString("achievements", ""));
        assertEquals(30, rules.getEarnedPoints());
        assertEquals(1210, rules.getTotalPoints());
    }

    @Test
    public void earnedRulesStayEarnedAfterARestart() {
        // The empty item between the commas is passed over without error.
        MainApplication.getPrefs().edit().putString("achievements", "5,,17").commit();
        RuleSet rules = new com.quaretix.game.numerofree.achievements.Achievements();
        rules.initRules();
        // Rules read back as earned are inactive, while rule 6, which was not stored, stays
        // active.
        assertFalse(rules.findRule(5).isActive());
        assertFalse(rules.findRule(17).isActive());
        assertTrue(rules.findRule(6).isActive());
        assertNull(rules.findRule(36));
    }

    @Test
    public void achievementRulesReadTheirStats() {
        RuleSet rules = MainApplication.getRuleSet();
        Hashtable<String, Object> stats = new Hashtable<>();
        stats.put("mode", R.string.words);
        stats.put("max_combos", 20);
        stats.put("combos", 5);
        stats.put("longest_word", 6);
        stats.put("longest_word_found", 5);
        stats.put("highest_scoring_word", 30);
        stats.put("word_score", 30);
        stats.put("used_all_cells", false);
        rules.update(stats, 1);
        // With these words stats, rule 25 is active and rules 1 and 21 are not.
        assertFalse(rules.findRule(1).isActive());
        assertTrue(rules.findRule(25).isActive());
        assertFalse(rules.findRule(21).isActive());
        for (int id = 2; id <= 4; id++) {
            rules.findRule(id).setEnabled(true);
        }
        rules.update(stats, 1);
        assertTrue(rules.findRule(2).isActive());
        rules.findRule(11).setEnabled(true);
        // Finding a word as long as the longest one and using all cells leaves rules 11 and 25
        // inactive.
        stats.put("longest_word_found", 6);
        stats.put("used_all_cells", true);
        rules.update(stats, 1);
        assertFalse(rules.findRule(11).isActive());
        assertFalse(rules.findRule(25).isActive());

        // Rule 32 reads totals recorded across modes: 400 in words leaves it active, and 100 more
        // in sums, bringing the total to 500, makes it inactive.
        MainApplication.getStatistics().recordGame(RuntimeEnvironment.getApplication(), "WordsActivity", 400, 1, 1);
        rules.update(stats, 2);
        assertTrue(rules.findRule(32).isActive());
        MainApplication.getStatistics().recordGame(RuntimeEnvironment.getApplication(), "SumsActivity_easy", 100, 1, 1);
        rules.update(stats, 2);
        assertFalse(rules.findRule(32).isActive());

        // Once enabled, rule 37 is active after a phase 2 update.
        rules.findRule(37).setEnabled(true);
        rules.update(stats, 2);
        assertTrue(rules.findRule(37).isActive());
    }

    @Test
    public void chainsTotalsCountTowardsTheTotalScoreFeats() {
        RuleSet rules = MainApplication.getRuleSet();
        Hashtable<String, Object> stats = new Hashtable<>();
        stats.put("mode", R.string.chain);
        // A 500 from chains alone leaves rule 32 inactive, just as the words and sums totals do.
        MainApplication.getStatistics().recordGame(RuntimeEnvironment.getApplication(), "ChainsActivity_easy", 500, 1, 1);
        rules.update(stats, 2);
        assertFalse(rules.findRule(32).isActive());
    }
}

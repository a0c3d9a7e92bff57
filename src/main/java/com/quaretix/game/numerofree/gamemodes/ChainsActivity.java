/*
 * Runs the chain mode on a square board of numbers sized by difficulty, where the player must
 * select tiles whose tokens match a generated chain in order. nextChain has WordSearcher, guided
 * by a ChainRule, build a chain from a random cell. getDefaultState checks each selection against
 * that chain, scoring and moving on after a match and resetting to a three-long chain after a
 * mismatch. chainItems, chainLength and stepCount survive configuration changes through a
 * ChainState stored in GameState. difficulty indexes every per-difficulty array, so it must stay
 * between 0 and 2.
 */
package com.quaretix.game.numerofree.gamemodes;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.quaretix.game.numerofree.AdActivity;
import com.quaretix.game.numerofree.MainApplication;
import com.quaretix.game.numerofree.R;
import com.quaretix.game.numerofree.achievements.AchievementNotifier;
import com.quaretix.numberment.BonusType;
import com.quaretix.numberment.NumberApplication;
import com.quaretix.numberment.Tile;
import com.quaretix.numberment.TileState;
import com.quaretix.numberment.Token;
import com.quaretix.numberment.engine.BoardGenerator;
import com.quaretix.numberment.engine.Cell;
import com.quaretix.numberment.engine.WordSearcher;
import com.quaretix.numberment.base.ScreenData;
import com.quaretix.numberment.game.board.BaseGameActivity;
import com.quaretix.numberment.game.board.GameState;
import com.quaretix.numberment.game.board.WordEntry;

import java.util.ArrayList;
import java.util.List;

public class ChainsActivity extends BaseGameActivity
{
    protected int chainLength = 3;
    protected int difficulty;
    protected List chainItems;
    /**
     * Counts chains generated since the last reset; nextChain uses it to decide when the chain
     * grows.
     */
    protected int stepCount;

    protected Cell[][] cells;
    protected WordSearcher generator;

    /**
     * Indexed by difficulty; a correct chain scores the factor times chainLength, so on hard a
     * three-long chain gives 7*3 = 21.
     */
    public static final int[] pointFactors = {3, 5, 7};

    protected int[] boardSizes = {4, 5, 6};
    /**
     * Sets how many chains pass between length increases at each difficulty, so harder levels
     * lengthen chains sooner.
     */
    protected static final int[] stepIntervals = {7, 5, 3};

    private void finishChainGame(ScreenData result)
    {
        if (result == null)
        {
            result = new ScreenData();
        }

        result.targetClass = ChainsActivity.class;
        result.boardSize = boardSizes[difficulty];
        result.difficulty = difficulty;

        Intent intent = new Intent();
        // The relaunch intent carries the original difficulty extra, or easy when that extra was
        // absent.
        intent.putExtra("difficulty", getIntent().getIntExtra("difficulty", Difficulty.EASY.ordinal()));
        result.launchIntent = intent;

        super.finishGame(result);

        MainApplication.lastResults = result;
    }

    /**
     * Compares the selection with the chain position by position using Token.matches. Equal
     * lengths give Correct only if every pair matches, and a single tile is TooSmall. Any other
     * length, such as two tiles against a three-long chain, is Incorrect.
     */
    private TileState checkChain()
    {
        int count = activeTiles.size();
        if (count == chainItems.size())
        {
            for (int index = 0; index < count; index++)
            {
                if (!((Tile) activeTiles.get(index)).getToken().matches(((Tile) chainItems.get(index)).getToken()))
                {
                    return TileState.Incorrect;
                }
            }
            return TileState.Correct;
        }
        else if (count == 1)
        {
            return TileState.TooSmall;
        }
        return TileState.Incorrect;
    }

    private void nextChain()
    {
        // On easy (interval 7), the call made with stepCount 7, after seven correct chains,
        // produces a four-long chain. stepCount 0 is excluded so that a fresh or reset game keeps
        // its starting length.
        if ((stepCount > 0) && (stepCount % stepIntervals[difficulty] == 0))
        {
            chainLength++;
            putStat("chain_length", chainLength);
        }

        //  start at random tile
        random.setSeed(System.currentTimeMillis());
        ChainRule rule = new ChainRule(this, chainLength, gameboard);
        // The start row and column are random within the board, and the last argument is the cell
        // count, 25 on a 5x5 board.
        generator.searchFrom(cells, boardSizes[difficulty], boardSizes[difficulty],
                random.nextInt(boardSizes[difficulty]), random.nextInt(boardSizes[difficulty]),
                boardSizes[difficulty]*boardSizes[difficulty], rule);

        chainItems = rule.getChain();
        updateChainText();

        stepCount++;
    }

    @Override
    protected void initGame()
    {
        nextActivity = AdActivity.class;

        gameboard.setSize(boardSizes[difficulty], boardSizes[difficulty]);

        // A null board means a new game, so numbers are generated and the first chain is built.
        // Otherwise the existing board and chain are kept and only the chain text is redrawn.
        if (board == null)
        {
            board = new Token[boardSizes[difficulty]][boardSizes[difficulty]];
            BoardGenerator.fillNumbers(random, 1, 9, board, boardSizes[difficulty], false);
            super.initGame();

            //	next chain items
            nextChain();
        }
        else
        {
            super.initGame();

            updateChainText();
        }

        putStat("mode", R.string.chain);

        refreshScore();
    }

    @Override
    public void finishGame(ScreenData result)
    {
        finishChainGame(result);
    }

    protected void updateChainText()
    {
        // Builds text such as "3→7→4" by adding an arrow after each number and cutting off the
        // last one. chainItems must not be empty here, since an empty list would make substring(0,
        // -1) throw.
        String text = "";
        for (Tile tile : (List<Tile>) chainItems)
        {
            text += tile.getToken().getNumber() + "\u2192";
        }
        text = text.substring(0, text.length() - 1);
        statusBoard.setText("Next chain: " + text);
    }

    @Override
    protected void onBoardChanged()
    {}

    @Override
    protected TileState getDefaultState()
    {
        //	checks the selected tiles against the current chain
        TileState state = checkChain();
        if (state == TileState.Correct)
        {
            // nextChain runs before addScore, so when it lengthens the chain the score uses the
            // new length: on easy the seventh correct three-long chain scores 3*4 = 12.
            addWordToList(toTokenList(activeTiles));
            nextChain();
            addScore(pointFactors[difficulty]*chainLength);
        }
        else if (state == TileState.Incorrect)
        {
            //  reset chain length
            chainLength = 3;
            // stepCount is zeroed too, so growth restarts from the first interval.
            stepCount = 0;
            nextChain();
        }

        return state;
    }

    @Override
    protected void addWordToList(ArrayList words)
    {
        WordEntry entry = new WordEntry(this, words);
        StringBuilder text = new StringBuilder();
        // Puts an arrow between characters, turning "374" into "3→7→4"; a number with several
        // characters would be split as well.
        char[] newString = entry.solution.text.toCharArray();
        int index = 0;
        int length = newString.length;
        for (char character : newString)
        {
            text.append(character);
            index++;
            if (index < length)
            {
                text.append("\u2192");
            }
        }
        entry.solution.text = text.toString();
        combos.add(entry);

        ((ArrayAdapter) wordsList.getAdapter()).insert(entry.solution.text, 0);
        ((ArrayAdapter) wordsList.getAdapter()).notifyDataSetChanged();
    }

    @Override
    protected String getGameId()
    {
        String result = ChainsActivity.class.getSimpleName();
        // A difficulty outside 0 to 2 leaves the bare class name.
        switch (difficulty)
        {
        case 0:
        {
            result += "_easy";
            break;
        }
        case 1:
        {
            result += "_medium";
            break;
        }
        case 2:
        {
            result += "_hard";
            break;
        }
        }
        return result;
    }

    @Override
    protected boolean isPerkEnabled(BonusType type)
    {
        return MainApplication.isModeUnlocked(type);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        setContentView(R.layout.chain_in_game_layout);

        // Without the extra, difficulty keeps the int default 0, which boardSizes then indexes.
        if (getIntent().hasExtra("difficulty"))
        {
            difficulty = getIntent().getIntExtra("difficulty", Difficulty.EASY.ordinal());
        }

        // A retained GameState means the activity is restarting after a configuration change, so
        // the chain state comes from its ChainState instead of starting at length 3.
        GameState state = (GameState) getLastNonConfigurationInstance();
        if (state != null)
        {
            ChainState recovery = (ChainState) state.modeState;

            chainItems = recovery.chainItems;
            chainLength = recovery.chainLength;
            stepCount = recovery.stepCount;
        }
        else
        {
            stepCount = 0;
            chainItems = new ArrayList();
            chainLength = 3;
        }

        generator = new WordSearcher();

        // Each Cell carries its own row and column for the searcher, and the grid matches
        // boardSizes[difficulty].
        cells = new Cell[boardSizes[difficulty]][boardSizes[difficulty]];
        for (int row = 0; row < boardSizes[difficulty]; row++)
        {
            for (int col = 0; col < boardSizes[difficulty]; col++)
            {
                cells[row][col] = new Cell();
                cells[row][col].row = row;
                cells[row][col].col = col;
            }
        }

        super.onCreate(savedInstanceState);

        NumberApplication.getRuleSet().setListener(new AchievementNotifier(this));
    }

    @Override
    public Object onRetainNonConfigurationInstance()
    {
        GameState state = (GameState) super.onRetainNonConfigurationInstance();

        ChainState snapshot = new ChainState();
        // The same list object is handed over, not a copy.
        snapshot.chainItems = chainItems;
        snapshot.chainLength = chainLength;
        snapshot.stepCount = stepCount;

        state.modeState = snapshot;

        //  activity is being restarted, keep our data
        return state;
    }
}

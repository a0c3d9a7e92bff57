/*
 * Runs the infer mode on a 5x5 board of numbers, where the player selects two or three numbers.
 * The mode counts how many equations those numbers form, in order, when one gap holds = and the
 * others hold + or -. getDefaultState starts the search and buildCombinations enumerates operator
 * sequences recursively. checkEquation interleaves each sequence with the selected tiles,
 * evaluates it and records every new balanced equation in equations. A selection scores one point
 * per equation found, or loses its equation length when none is found.
 */
package com.quaretix.game.numerofree.gamemodes;

import android.os.Bundle;

import com.quaretix.game.numerofree.AdActivity;
import com.quaretix.game.numerofree.MainApplication;
import com.quaretix.game.numerofree.R;
import com.quaretix.game.numerofree.achievements.AchievementNotifier;
import com.quaretix.numberment.BonusType;
import com.quaretix.numberment.EvaluationResult;
import com.quaretix.numberment.NumberApplication;
import com.quaretix.numberment.Tile;
import com.quaretix.numberment.TileState;
import com.quaretix.numberment.Token;
import com.quaretix.numberment.TokenType;
import com.quaretix.numberment.engine.BoardGenerator;
import com.quaretix.numberment.engine.ExpressionEvaluator;
import com.quaretix.numberment.base.ScreenData;
import com.quaretix.numberment.game.board.BaseGameActivity;
import com.quaretix.numberment.game.board.WordEntry;

import java.util.ArrayList;

public class InferEquationActivity extends BaseGameActivity
{
    /**
     * Created only in onCreate, so it grows for the whole game and also serves for duplicate
     * checks; finishGame hands it over as combos.
     */
    protected ArrayList equations;
    protected int equationCount = 0;

    /**
     * Off-board tiles that are shared by every candidate equation.
     */
    protected Tile plusToken, minusToken, equalsToken;
    protected Tile[] operatorTokens;
    protected int maxEquations;

    /**
     * Fills slots caret through limit with each operator in turn, giving 2^(limit+1) sequences,
     * then overwrites omittedSlot with =. The operator first placed there is discarded, so every
     * equation is produced twice, and the duplicate check in checkEquation absorbs the repeat.
     * With three tiles, limit 1 and omittedSlot 1, it tries 3+5=8 and 3-5=8, each twice.
     */
    private void buildCombinations(int caret, int limit, int omittedSlot, ArrayList prefix)
    {
        //  pick each operator in turn
        for (int slot = 0; slot < operatorTokens.length; slot++)
        {
            ArrayList newWord = new ArrayList(prefix);
            newWord.add(operatorTokens[slot]);
            if (caret < limit)
            {
                //  recursive
                buildCombinations(caret + 1, limit, omittedSlot, newWord);
            }
            else
            {
                //  end of chain, place equalstoken
                newWord.set(omittedSlot, equalsToken);
                //  check solution
                checkEquation(newWord);
            }
        }
    }

    private void checkEquation(ArrayList partial)
    {
        //  build full equation
        int size = activeTiles.size();
        // Numbers go at even positions and operators at odd ones, so three tiles give length 5, as
        // in 3 + 5 = 8.
        int length = size + (size-1);
        ArrayList equation = new ArrayList(length);
        int numberCaret = 0, opCaret = 0;
        for (int index = 0; index < length; index++)
        {
            if (index%2 == 0)
            {
                equation.add(activeTiles.get(numberCaret));
                numberCaret++;
            }
            else
            {
                equation.add(partial.get(opCaret));
                opCaret++;
            }
        }

        if (equation.size() < 3)
        {
            return;
        }

        ArrayList words = toTokenList(equation);

        if (!hasOneEquals(words))
        {
            return;
        }

        EvaluationResult state = ExpressionEvaluator.evaluate(words);

        if (state.isValid() && state.isEqual())
        {
            // Equations already among used words, or already in equations, are skipped, so
            // equationCount counts only equations new to this game.
            if (!containsWord(words))
            {
                boolean contains = false;
                for (Object item : equations)
                {
                    if (((WordEntry) item).tokens.equals(words))
                    {
                        contains = true;
                        break;
                    }
                }

                if (!contains)
                {	//	new! log to list
                    equations.add(new WordEntry(this, words));
                    equationCount++;
                }
            }
        }
    }

    @Override
    protected void initGame()
    {
        nextActivity = AdActivity.class;

        // The board stays 5x5 and is filled only when none exists yet.
        gameboard.setSize(5, 5);

        if (board == null)
        {
            board = new Token[5][5];
            BoardGenerator.fillNumbers(random, 0, 9, board, 5, false);
        }

        putStat("mode", R.string.infer);

        refreshScore();

        //  set stats
        infoBoard.setText("Correct equations: " + equationCount);
        statusBoard.setText(" ");

        super.initGame();
    }

    @Override
    public void finishGame(ScreenData result)
    {
        // combos is replaced by the equation list before the base class finishes the game.
        combos = equations;

        if (result == null)
        {
            result = new ScreenData();
        }

        result.targetClass = InferEquationActivity.class;
        result.boardSize = 5;

        super.finishGame(result);

        MainApplication.lastResults = result;
    }

    @Override
    public boolean canSelectTile(Tile tile)
    {
        // Selection stops at three tiles, so at most two operator gaps are ever searched.
        return activeTiles.size() < 3;
    }

    @Override
    protected boolean isPerkEnabled(BonusType type)
    {
        return MainApplication.isModeUnlocked(type);
    }

    protected boolean hasOneEquals(ArrayList words)
    {
        boolean result = false;

        // Candidates with no EQUALS token, or with more than one, are rejected.
        int equalsCount = 0;
        for (Token token : (ArrayList<Token>) words)
        {
            if (token.getType() == TokenType.EQUALS)
            {
                equalsCount++;
            }
        }

        if (equalsCount == 1)
        {
            result = true;
        }

        return result;
    }

    @Override
    protected void onBoardChanged()
    {	//	called when the board changes.
        refreshStatus();
    }

    @Override
    protected TileState getDefaultState()
    {	//	counts the equations the selected numbers can form
        TileState state = TileState.Incorrect;

        ArrayList words = toTokenList(activeTiles);

        // Fewer than two numbers cannot form an equation.
        if (words.size() < 2)
        {
            state = TileState.TooSmall;
        }
        else if (containsWord(words))
        {
            state = TileState.Used;
        }
        else
        {
            int size = activeTiles.size();
            if (size > 1)
            {
                int last = size - 1;
                // Reset for each selection, so the info board and the score reflect only this
                // selection.
                equationCount = 0;

                // Each gap takes a turn as the = position. For 3, 5, 8 that covers 3=5+8, 3=5-8,
                // 3+5=8 and 3-5=8, and only 3+5=8 balances, giving one point.
                for (int index = 0; index < last; index++)
                {
                    //  pick an operator at the given index
                    //  start our recursive combo builder with this state
                    buildCombinations(0, last-1, index, new ArrayList());
                }

                infoBoard.setText("Correct equations: " + equationCount);

                if (equationCount > 0)
                {
                    if (equationCount > maxEquations)
                    {
                        maxEquations = equationCount;
                    }

                    state = TileState.Correct;
                    addWordToList(words);
                    addScore(equationCount);
                }
                else
                {
                    // Finding no equation costs the equation length: three tiles with two gaps
                    // lose 3 + 2 = 5 points.
                    addScore(-(size + last));
                }
            }
            else
            {
                state = TileState.Default;
            }
        }

        return state;
    }

    @Override
    protected void updateStats()
    {
        // Stores the highest equation count any single selection reached this game.
        putStat("max_infer_equations", maxEquations);
        super.updateStats();
    }

    @Override
    protected String getGameId()
    {
        return InferEquationActivity.class.getSimpleName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        setContentView(R.layout.in_game_layout);

        equalsToken = new Tile(null, 0, 0, new Token(TokenType.EQUALS));
        plusToken = new Tile(null, 0, 0, new Token(TokenType.PLUS));
        minusToken = new Tile(null, 0, 0, new Token(TokenType.MINUS));
        // Only + and - are tried between numbers.
        operatorTokens = new Tile[]{plusToken, minusToken};

        equations = new ArrayList();

        super.onCreate(savedInstanceState);

        NumberApplication.getRuleSet().setListener(new AchievementNotifier(this));
    }
}

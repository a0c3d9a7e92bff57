/*
 * Results screen filled entirely from MainApplication.lastResults: score, bonus and high-score
 * lines, found expressions scored per game mode, the final board, and the board words the player
 * missed. Share, replay, menu and not-found item taps go to listeners, most of which receive the
 * screen data. After creation the network state is refreshed, and the a_2 calls run only on Wi-Fi.
 */
package com.quaretix.game.numerofree;

import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quaretix.game.numerofree.adapters.ExpressionAdapter;
import com.quaretix.game.numerofree.gamemodes.ChainsActivity;
import com.quaretix.game.numerofree.gamemodes.InferEquationActivity;
import com.quaretix.game.numerofree.gamemodes.MemoryActivity;
import com.quaretix.game.numerofree.gamemodes.OperatorsActivity;
import com.quaretix.game.numerofree.gamemodes.SumsActivity;
import com.quaretix.numberment.Expression;
import com.quaretix.numberment.Gameboard;
import com.quaretix.numberment.base.ScreenData;
import com.quaretix.numberment.game.board.WordEntry;
import com.quaretix.numberment.views.TiledButton;

import java.util.ArrayList;
import java.util.List;

public class ResultsActivity extends com.quaretix.numberment.base.ResultsActivity
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.navigating = false;

        // lastResults must be set before this screen starts, since every section below reads from
        // it.
        ScreenData data = MainApplication.lastResults;
        TextView scoreTextView = (TextView) findViewById(R.id.results_score);
        scoreTextView.setText(getString(R.string.your_score,Integer.valueOf(data.score)));

        TextView bonusTextView = (TextView) findViewById(R.id.bonus_score);
        // With no bonus points, the bonus line is hidden.
        if(data.bonusPoints > 0 )
            bonusTextView.setText(getString(R.string.bonus_score_str, Integer.valueOf(data.bonusPoints)));
        else
            bonusTextView.setVisibility(View.GONE);


        TextView highScoreTextView = (TextView) findViewById(R.id.high_score_text_view);

        boolean highScore = false;
        // highScoreChange is the change against the stored high score: positive means a new high
        // score, negative uses the gap text, zero the plain text.
        if(data.highScoreChange > 0)
        {
            highScore = true;
        }

        if(highScore)
        {
            highScoreTextView.setText(getString(R.string.high_score_change_pos, Integer.valueOf(data.highScoreChange)));
            highScoreTextView.setTextColor(getResources().getColor(R.color.menu_button_correct));
        }
        else if ( data.highScoreChange < 0)
        {
                // The first argument is score minus highScoreChange, so a score of 80 with a change
                // of -20 shows 100 and -20.
                highScoreTextView.setText(getString(R.string.high_score_change_neg,  Integer.valueOf( (data.score-data.highScoreChange)), Integer.valueOf(data.highScoreChange)));
        }
        else
        {
            highScoreTextView.setText(getString(R.string.high_score_change,  Integer.valueOf(data.score)));
        }


        ImageButton b = (ImageButton)findViewById(R.id.share_btn);
        // highScore is passed on so the share listener knows whether a new high score was set.
        b.setOnClickListener(new ShareScoreClickListener(this,data,highScore));


        ListView foundList = (ListView)findViewById(R.id.found_list);

        TextView foundItemView = (TextView)findViewById(R.id.results_found);
        // For memory results the found list and its header are hidden instead of filled.
        if(data.targetClass != MemoryActivity.class)
        {
            ExpressionAdapter foundAdapter = new ExpressionAdapter(this,0, false);
            // combos must hold WordEntry objects; each entry's solution is rescored for display,
            // then added.
            for (Object o : data.combos)
            {
                // Modes not matched below, such as words, keep the score already on the solution.
                // Operators score by computeScore on the tokens, sums by their element count, and
                // inference a flat 1.
                Expression found = ((WordEntry)o).solution;

                // Chains scores word count times pointFactors[data.difficulty], so 4 words at factor
                // 3 score 12; data.difficulty must be a valid index.
                if(data.targetClass == OperatorsActivity.class)
                    found.setScore(OperatorsActivity.computeScore(((WordEntry)o).tokens));
                else if(data.targetClass == SumsActivity.class)
                    found.setScore(SumsActivity.countElements(((WordEntry)o).tokens));
                else if(data.targetClass == InferEquationActivity.class)
                    found.setScore(1);
                else if(data.targetClass == ChainsActivity.class)
                    found.setScore( (((WordEntry)o).tokens.size() * ChainsActivity.pointFactors[data.difficulty]));

                foundAdapter.add(found);
            }

            // Sort Found List
            if(data.targetClass == InferEquationActivity.class)
                foundAdapter.sort(new WordLengthComparator(this));
            else
                foundAdapter.sort(new ScoreComparator(this));

            // Sorted before attaching: inference by word length, since its entries all score 1,
            // and every other mode by ScoreComparator.
            foundList.setAdapter(foundAdapter);

            // The header shows data.combos.size(), the number of entries listed above.
            foundItemView.setText(getString(R.string.found, Integer.valueOf(data.combos.size())));
        }
        else
        {
            foundList.setVisibility(View.GONE);
            foundItemView.setVisibility(View.GONE);
        }

        Gameboard gb = (Gameboard)findViewById(R.id.results_gameboard);
        // boardSize serves as both width and height, so the board is always square.
        gb.setSize(data.boardSize,data.boardSize);
        // fillTiles runs after setSize, so the board already has its dimensions when it is filled.
        gb.fillTiles(data.board);


        // comboMap holds every word of the board; without it the whole not-found section is
        // hidden.
        if(data.comboMap != null)
        {
            // Texts of the found solutions, used to filter the full word map by text rather than
            // by object identity.
            List foundWordList = new ArrayList(data.combos.size());

            for (Object o1 : data.combos)
            {
                WordEntry flagged = (WordEntry)o1;
                foundWordList.add(flagged.solution.text);
            }

            ListView notFoundList = (ListView)findViewById(R.id.not_found_list);

            ExpressionAdapter notFoundAdapter = new ExpressionAdapter(this,0, true);

            // Example: a map of 10 words with 3 matching found texts leaves 7 in the not-found
            // adapter.
            for (Object o : data.comboMap.values())
            {
                Expression notFound = (Expression)o;
                // List.contains compares the strings with equals, one linear scan per map entry.
                if (!foundWordList.contains(notFound.text))
                    notFoundAdapter.add(notFound);
            }
            notFoundAdapter.sort(new FrequencyComparator(this));
            notFoundList.setAdapter(notFoundAdapter);
            // The item listener receives the sorted adapter, so the positions it sees follow
            // FrequencyComparator's order.
            notFoundList.setOnItemClickListener(new WordItemClickListener(this,notFoundAdapter,data,gb));

            TextView notFoundItemView = (TextView)findViewById(R.id.results_not_found);

            // Counted from the adapter, so it leaves out the words found.
            notFoundItemView.setText(getString(R.string.not_found, Integer.valueOf(notFoundAdapter.getCount())));
        }
        else
        {
            LinearLayout notFoundLayout = (LinearLayout) findViewById(R.id.not_found_list_layout);
            notFoundLayout.setVisibility(View.GONE);
        }

        TiledButton replayButton = (TiledButton)findViewById(R.id.replay_button);
        // ReplayClickListener receives the same ScreenData object shown here.
        replayButton.setOnClickListener(new ReplayClickListener(this,data));

        TiledButton menuButton = (TiledButton)findViewById(R.id.menu_button);
        // The menu button uses the exit colour, matching the main menu's exit button.
        menuButton.setBackgroundColor(getResources().getColor(R.color.menu_button_exit));
        menuButton.setOnClickListener(new MenuClickListener(this));

        setVolumeControlStream(AudioManager.STREAM_MUSIC);

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        MainApplication.updateNetwork(this.getApplicationContext());

        // Same check as the main menu: updateNetwork refreshes networkType first, and the a_2
        // calls run only on Wi-Fi.
        if(MainApplication.networkType == ConnectivityManager.TYPE_WIFI)
        {
            com.google.a.a.a.a.a_2.a().a(this.getApplicationContext());
            com.google.a.a.a.a.a_2.a().c();
        }

    }

    /**
     * Package-visible; set to false at the start of onCreate.
     */
    boolean navigating = false;

}

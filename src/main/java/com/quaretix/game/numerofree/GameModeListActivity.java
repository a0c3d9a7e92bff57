/*
 * Game mode menu: five buttons each get a mode-specific click listener, the inference button is
 * removed, and a like prompt may open once setup is done. That prompt depends on the HAS_LIKED
 * preference and the NumPlayedTotal statistic, both read through MainApplication.
 */
package com.quaretix.game.numerofree;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;

import com.quaretix.numberment.views.TiledButton;

public class GameModeListActivity extends com.google.a.a.a.a.l
{

   /**
    * Package-visible so the click listeners, which receive this activity, can reach it; reset to
    * false on every resume.
    */
   boolean navigating = false;

    private void showLikePrompt()
    {
        // Check if user has liked Find yet
        SharedPreferences prefs = MainApplication.getPrefs();
        // A missing HAS_LIKED key counts as not liked; once it is true the prompt is skipped for
        // good.
        if(!prefs.getBoolean("HAS_LIKED", false))
        {
            int count = MainApplication.getStatistics().getInt("NumPlayedTotal");
            // Fires only on positive multiples of 20: counts of 20, 40 or 60 prompt, while 0 and
            // 21 do not. Because this runs on every creation of the screen, the prompt repeats
            // each time while the count stays on such a value.
            if(count > 0 && count % 20 == 0 )
            {
                //User has played a lot and hasn't yet liked
                AlertDialog alert = new AlertDialog.Builder(this).create();
                alert.setTitle(R.string.like_alert_title);
                alert.setMessage("If you like playing FIND please consider liking us on Facebook");
                alert.setButton(DialogInterface.BUTTON_POSITIVE, "Like", new LikeClickListener(this,prefs));
                alert.setButton(DialogInterface.BUTTON_NEGATIVE, "Not now", new DismissDialogListener(this,alert));

                alert.show();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_mode_list_layout);
        TiledButton wordsButton = (TiledButton)findViewById(R.id.words_button);
        wordsButton.setOnClickListener(new GameModeWordsClickListener(this));

        TiledButton operatorsButton = (TiledButton)findViewById(R.id.operators_button);
        operatorsButton.setOnClickListener(new GameModeOperatorsClickListener(this));

        TiledButton sumsButton = (TiledButton)findViewById(R.id.sum_button);
        sumsButton.setOnClickListener(new GameModeSumsClickListener(this));

        // Hide inference button
        TiledButton inferButton = (TiledButton)findViewById(R.id.infer_button);
        // GONE rather than INVISIBLE, so the button takes no space in the layout.
        inferButton.setVisibility(View.GONE);

        TiledButton memoryButton = (TiledButton)findViewById(R.id.memory_button);
        memoryButton.setOnClickListener(new GameModeMemoryClickListener(this));

        TiledButton chainsButton = (TiledButton)findViewById(R.id.chain_button);
        chainsButton.setOnClickListener(new GameModeChainsClickListener(this));

        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Called after every button is wired, so the dialog opens over a fully set up menu.
        showLikePrompt();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        this.navigating = false;
    }

}

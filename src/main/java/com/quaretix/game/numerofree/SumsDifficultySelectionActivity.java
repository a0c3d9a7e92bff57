/*
 * Difficulty screen for sums on the shared difficulty layout, built on a plain Activity: only easy
 * is live, through SumsEasyClickListener, while normal and hard are disabled.
 */
package com.quaretix.game.numerofree;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;

import com.quaretix.numberment.views.TiledButton;

public class SumsDifficultySelectionActivity extends Activity
{

    /**
     * Package-visible so same-package listeners holding this activity can reach it; reset on every
     * resume.
     */
    boolean navigating = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sum_difficulty_list_layout);
        TiledButton easyButton = (TiledButton)findViewById(R.id.easy_button);
        easyButton.setOnClickListener(new SumsEasyClickListener(this));

        TiledButton normalButton = (TiledButton)findViewById(R.id.normal_button);
        normalButton.setEnabled(false);

        TiledButton hardButton = (TiledButton)findViewById(R.id.hard_button);
        hardButton.setEnabled(false);

        // The volume keys control the music stream while this screen is shown.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        this.navigating = false;
    }

}

/*
 * Difficulty screen for chains play on the shared sum difficulty layout: only the easy button
 * works, through ChainsEasyClickListener, while normal and hard are disabled.
 */
package com.quaretix.game.numerofree;

import android.media.AudioManager;
import android.os.Bundle;

import com.quaretix.numberment.views.TiledButton;

public class ChainsDifficultySelect extends com.google.a.a.a.a.l {


    /**
     * Package-visible so same-package listeners given this activity can reach it; cleared on every
     * resume.
     */
    boolean navigating = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sum_difficulty_list_layout);
        TiledButton easyButton = (TiledButton)findViewById(R.id.easy_button);
        easyButton.setOnClickListener(new ChainsEasyClickListener(this));

        TiledButton normalButton = (TiledButton)findViewById(R.id.normal_button);
        normalButton.setEnabled(false);

        TiledButton hardButton = (TiledButton)findViewById(R.id.hard_button);
        hardButton.setEnabled(false);

        // The volume keys adjust the music stream while this screen is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        this.navigating = false;
    }

}

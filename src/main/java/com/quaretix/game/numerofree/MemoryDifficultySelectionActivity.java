/*
 * Difficulty screen for memory play on the shared sum difficulty layout; only easy is enabled,
 * through MemoryEasyClickListener.
 */
package com.quaretix.game.numerofree;

import android.media.AudioManager;
import android.os.Bundle;

import com.quaretix.numberment.views.TiledButton;

public class MemoryDifficultySelectionActivity extends com.google.a.a.a.a.l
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
        easyButton.setOnClickListener(new MemoryEasyClickListener(this));

        TiledButton normalButton = (TiledButton)findViewById(R.id.normal_button);
        normalButton.setEnabled(false);

        TiledButton hardButton = (TiledButton)findViewById(R.id.hard_button);
        hardButton.setEnabled(false);

        // The volume keys control the music stream on this screen.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        this.navigating = false;
    }

}

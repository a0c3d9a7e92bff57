/*
 * Shape picker for operators play: only the square button is active, through
 * SquareShapeClickListener, while diamond and rails are disabled.
 */
package com.quaretix.game.numerofree;

import android.media.AudioManager;
import android.os.Bundle;

import com.quaretix.numberment.views.TiledButton;

public class OperatorsShapeSelectionActivity extends com.google.a.a.a.a.l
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
        setContentView(R.layout.operators_shape_list_layout);
        TiledButton squareButton = (TiledButton)findViewById(R.id.square_button);
        squareButton.setOnClickListener(new SquareShapeClickListener(this));

        TiledButton diamondButton = (TiledButton)findViewById(R.id.diamond_button);
        diamondButton.setEnabled(false);
        TiledButton railsButton = (TiledButton)findViewById(R.id.rails_button);
        railsButton.setEnabled(false);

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

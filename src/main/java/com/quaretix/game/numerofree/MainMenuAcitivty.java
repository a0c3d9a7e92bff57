/*
 * Main menu built on the base MainMenuActivity. It wires the play, achievements, stats, about and
 * exit buttons to their listeners, asks for a username when no PlayerId is stored, and after
 * creation refreshes the network state, calling into a_2 only on Wi-Fi.
 */
package com.quaretix.game.numerofree;

import android.app.AlertDialog;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.EditText;

import com.quaretix.numberment.base.MainMenuActivity;
import com.quaretix.numberment.views.TiledButton;

public class MainMenuAcitivty extends MainMenuActivity {


    /**
     * Package-visible for the menu listeners; cleared on each resume.
     */
    boolean navigating = false;

    /**
     * Builds a dialog with a single text field; cancelling goes to FinishOnCancelListener, and the
     * dialog and field are handed to NameDialogShowListener.
     */
    protected void promptForUsername()
    {

        AlertDialog.Builder alert = new AlertDialog.Builder(this);

        alert.setTitle(R.string.enter_username_dialog_title);
        alert.setMessage(R.string.enter_username_dialog_message);

// Set an EditText view to get user input
        final EditText input = new EditText(this);
        input.setHint(R.string.username_hint);
        alert.setView(input);

        // The Ok button gets NoopDialogClickListener; the input field reaches only
        // NameDialogShowListener.
        alert.setPositiveButton("Ok", new NoopDialogClickListener(this)).setOnCancelListener(new FinishOnCancelListener(this));

        AlertDialog ad = alert.create();
        // Registered before show(), because the show listener fires only if it is in place when
        // the dialog appears.
        ad.setOnShowListener(new NameDialogShowListener(this,ad,input));
        ad.show();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // setOnShowListener, which the prompt uses, exists only from API level 8, so older devices
        // skip the prompt; a null or empty PlayerId triggers it.
        if(Build.VERSION.SDK_INT >= 8)
        {
            // See if a player id is stored
            String s = MainApplication.getStatistics().getString("PlayerId");
            if( s== null || s.length() == 0)
            {
                this.promptForUsername();
            }
        }

        TiledButton playButton = (TiledButton)findViewById(R.id.play_button);
        playButton.setOnClickListener(new MenuGameModesClickListener(this));

        TiledButton featsButton = (TiledButton)findViewById(R.id.achievements_button);
        featsButton.setOnClickListener(new MenuAchievementsClickListener(this));

        TiledButton statsButton = (TiledButton)findViewById(R.id.board_button);
        statsButton.setOnClickListener(new MenuStatsClickListener(this));

        TiledButton moreButton = (TiledButton)findViewById(R.id.about_button);
        moreButton.setOnClickListener(new MenuAboutClickListener(this));

        TiledButton exitButton = (TiledButton)findViewById(R.id.exit_button);
        // Exit gets its own colour resource, the same one the results screen uses for its menu
        // button.
        exitButton.setBackgroundColor(getResources().getColor(R.color.menu_button_exit));
        exitButton.setOnClickListener(new MenuExitClickListener(this));


        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        MainApplication.updateNetwork(this.getApplicationContext());

        // Only a Wi-Fi connection, as set by updateNetwork just above, leads to the a_2 calls.
        if(MainApplication.networkType == ConnectivityManager.TYPE_WIFI)
        {
            com.google.a.a.a.a.a_2.a().a(this.getApplicationContext());
            com.google.a.a.a.a.a_2.a().c();
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        this.navigating = false;
    }
}

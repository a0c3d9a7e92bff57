/*
 * Splash screen that lights the title views in turn through delayed Handler posts, with
 * nextActivity set to MainMenuAcitivty. revealedCount views are lit at once; it is returned from
 * onRetainNonConfigurationInstance and read back in onCreate before the base class runs.
 */
package com.quaretix.game.numerofree;

import android.graphics.drawable.TransitionDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaretix.numberment.base.SplashActivity;

public class SplashScreenActivity extends SplashActivity {

    protected int revealedCount = 0;

    @Override
    protected void onSplashReady() {
        LinearLayout layout = (LinearLayout) findViewById(R.id.game_title_group);
        int num = layout.getChildCount();
        // Views already revealed get the selected colours at once, with no transition.
        for (int j = 0; j < revealedCount; j++) {
            TextView c = (TextView) layout.getChildAt(j);
            c.setBackgroundColor(getResources().getColor(R.color.menu_button_selected));
            c.setTextColor(getResources().getColor(R.color.menu_button_text_selected));
        }

        for (int i = 0; i < num; i++) {
            TextView c = (TextView) layout.getChildAt(i);
            int newIndex = i + 1;
            if (i < revealedCount)
                newIndex = i + 1;
            else
                newIndex -= revealedCount;
            // Only unrevealed views fade, 300 ms apart. With 5 views and 2 revealed, views 2, 3
            // and 4 fade at 300, 600 and 900 ms, the colour and sound runnables fire at 1500 ms
            // and the start runnable at 1800 ms.
            if (i >= revealedCount) {
                TransitionDrawable trans = (TransitionDrawable) c.getBackground();
                handler.postDelayed(new ColorFadeRunnable(this, i, trans, c), 300 * newIndex);
            }
            // Posted once per view, all with the same delay.
            handler.postDelayed(new ButtonColorRunnable(this,c), 300 * (2 + (num - revealedCount)));
            if (i == num - 1)
                handler.postDelayed(new StartGameRunnable(this), 300 * (3 + (num - revealedCount)));
        }
        handler.postDelayed(new CorrectSoundRunnable(this), 300 * (2 + (num - revealedCount)));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        navigated = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.nextActivity = MainMenuAcitivty.class;
        handler = new Handler();
        Object retain = getLastNonConfigurationInstance();
        // A retained value restores how many views were already lit before the configuration
        // change.
        if (retain != null) {
            revealedCount = (Integer) retain;
        }
        super.onCreate(savedInstanceState);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        navigated = true;
        return revealedCount;
    }

}

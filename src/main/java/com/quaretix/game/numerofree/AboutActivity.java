/*
 * Shows the HTML about text in the view the base about screen sets up, with tappable links and the
 * volume keys bound to the music stream.
 */
package com.quaretix.game.numerofree;

import android.media.AudioManager;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public class AboutActivity extends com.quaretix.numberment.base.AboutActivity
{


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        TextView aboutTextView = (TextView) findViewById(R.id.about_text);
        aboutTextView.setText(Html.fromHtml( getString(R.string.app_about)) );
        // Without LinkMovementMethod the links from the HTML would render but not respond to taps.
        aboutTextView.setMovementMethod(LinkMovementMethod.getInstance());

        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }


}

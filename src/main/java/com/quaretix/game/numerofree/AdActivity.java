/*
 * Shows the promo text and image from MainApplication's static promo fields when both are present.
 * Image taps go to AdMarketClickListener and the OK button to AdResultsClickListener, while back
 * returns to ResultsActivity.
 */
package com.quaretix.game.numerofree;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaretix.numberment.views.TiledButton;

public class AdActivity extends com.google.a.a.a.a.l
{

    @Override
    public void onBackPressed()
    {
        Intent i = new Intent(this, ResultsActivity.class);
        // CLEAR_TOP finishes every activity above an existing ResultsActivity in the task instead
        // of stacking a new copy on top, and finish() then closes this screen too.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ads_activity_layout);
        ImageView img = (ImageView)findViewById(R.id.downloadImageButton);
        // promoText starts as an empty string, so the layout's own image and text stay in place
        // until both fields are filled.
        if(MainApplication.promoImage != null && MainApplication.promoText.length() > 0)
        {   TextView textView = (TextView)findViewById(R.id.promoTextView);
            textView.setText(MainApplication.promoText);
            img.setImageBitmap(MainApplication.promoImage);
        }

        img.setOnClickListener(new AdMarketClickListener(this));
        TiledButton okButton = (TiledButton)findViewById(R.id.results_button);
        // The layout may lack this button, so a null lookup just leaves it without a listener.
        if( okButton != null)
        okButton.setOnClickListener(new AdResultsClickListener(this));

    }



}

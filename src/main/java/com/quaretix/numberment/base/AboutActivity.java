/*
 * Shows the about screen: it passes the saved state to the parent class, then sets the about
 * layout as its content.
 */
package com.quaretix.numberment.base;

import android.os.Bundle;

import com.google.a.a.a.a.l;
import com.quaretix.numberment.LayoutRes;

public class AboutActivity extends l {
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.about_layout);
    }

}

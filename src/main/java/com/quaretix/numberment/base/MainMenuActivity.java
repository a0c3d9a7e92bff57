/*
 * Shows the main menu screen: it passes the saved state to the parent class, then sets the main
 * menu layout as its content.
 */
package com.quaretix.numberment.base;

import android.os.Bundle;

import com.google.a.a.a.a.l;
import com.quaretix.numberment.LayoutRes;

public class MainMenuActivity extends l {
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.main_menu_layout);
    }

}

/*
 * Shows a splash screen that moves to nextActivity when its root layout is tapped. onCreate sets
 * the layout and attaches a SplashClickListener, then calls the empty onSplashReady hook for
 * subclasses to override. nextActivity has no default here, so a subclass must set it before
 * goToNext runs.
 */
package com.quaretix.numberment.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;

import com.google.a.a.a.a.l;
import com.quaretix.numberment.AnimRes;
import com.quaretix.numberment.IdRes;
import com.quaretix.numberment.LayoutRes;

public class SplashActivity extends l {
	
	public Handler handler;
	/**
	 * Set by SplashClickListener so that only the first tap navigates.
	 */
	public boolean navigated = false;
	
	protected Class nextActivity;
	
	protected void onSplashReady() {
		
	}
	
	public void goToNext() {
	    startActivity(new Intent(this, nextActivity));
	    // Called right after startActivity so the zoom animations apply to this transition. finish
	    // then removes the splash from the back stack.
	    overridePendingTransition(AnimRes.zoom_enter, AnimRes.zoom_exit);
	    finish();
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.splash_screen);
        
        LinearLayout layout = (LinearLayout)findViewById(IdRes.splash_screen_root);
        layout.setOnClickListener(new SplashClickListener(this));
        
        onSplashReady();
    }
	
}

package com.google.a.a.a.a;

import android.app.Activity;

/**
 * Stand-in for the analytics library's tracked Activity, the base of most screens. The library
 * can't be had here; this plain Activity lets the screens run, and tracks nothing.
 */
public class l extends Activity {
}

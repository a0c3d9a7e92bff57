package com.google.a.a.a.a;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the analytics library's tracker. The analytics service can't be had here: this
 * plain tracker takes every call and sends nothing.
 */
public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    /** The tracker instance. */
    public static a_2 a() {
        return INSTANCE;
    }

    /** An event: category, action, label and value. */
    public void a(String category, String action, String label, long value) {
    }

    /** Starts a session with the given context. */
    public void a(Context context) {
    }

    /** An activity started. */
    public void a(Activity activity) {
    }

    /** An activity stopped. */
    public void b(Activity activity) {
    }

    /** Stops the session. */
    public void b() {
    }

    /** Sends what was queued. */
    public void c() {
    }
}

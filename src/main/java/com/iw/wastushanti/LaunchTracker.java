package com.iw.wastushanti;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Records each launch of the start screen as a count in the app's preferences.
 */
public final class LaunchTracker {
    static final String PREFS_NAME = "LaunchTracker";
    static final String LAUNCH_COUNT = "launchCount";

    private LaunchTracker() {
    }

    /**
     * Each call adds one to the stored count; SharedPreferences has no atomic increment, so two
     * calls at once can both write the same value.
     */
    public static void onLaunch(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // A missing count reads as 0, so the first launch stores 1; apply() returns before the
        // disk write finishes.
        prefs.edit().putInt(LAUNCH_COUNT, prefs.getInt(LAUNCH_COUNT, 0) + 1).apply();
    }
}

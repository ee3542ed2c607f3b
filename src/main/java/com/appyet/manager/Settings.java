/*
 * Reads user settings from the context's default shared preferences. Every getter reads afresh, so
 * a change shows on the next call.
 */
package com.appyet.manager;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The user's settings, kept in the default shared preferences of the context.
 */
public class Settings {
    public Context context;

    public Settings(Context context) {
        this.context = context;
    }

    public boolean isWifiOnlyDownload() {
        // False when the key has never been written.
        return PreferenceManager.getDefaultSharedPreferences(this.context)
                .getBoolean("SETTINGS_WIFI_ONLY_DOWNLOAD", false);
    }
}

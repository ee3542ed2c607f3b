/*
 * Writes a caught exception's message and stack trace to the Android error log under one fixed
 * tag.
 */
package app.ui.util;

import android.util.Log;

/**
 * Logs exceptions that the app catches and recovers from.
 */
public class ExceptionLogger {
    public static void log(Exception ex) {
        Log.e("ExceptionLogger", ex.getMessage(), ex);
    }
}

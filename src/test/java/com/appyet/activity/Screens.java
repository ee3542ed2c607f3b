/*
 * Returns the view an activity passed to setContentView, which is the first child of
 * android.R.id.content.
 */
package com.appyet.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

class Screens {
    @SuppressWarnings("unchecked")
    static <T extends View> T content(Activity activity) {
        return (T) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }
}

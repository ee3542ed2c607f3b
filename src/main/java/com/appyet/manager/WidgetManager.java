/*
 * Stores each widget as one string entry in the private widgets preferences. The key is the widget
 * id in decimal; the value is the module id and the position joined by a comma. get parses that
 * value back into a new Widget, so add and get must keep the same format.
 */
package com.appyet.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.appyet.data.Widget;

/**
 * Keeps each home-screen widget's record in the app's widget preferences, keyed by widget id.
 */
public class WidgetManager {
    private final SharedPreferences preferences;

    public WidgetManager(Context context) {
        this.preferences = context.getSharedPreferences("widgets", Context.MODE_PRIVATE);
    }

    public void add(Widget widget) {
        // commit writes synchronously, so a get straight after sees the entry. For example, id 7
        // with module 1 and position 0 stores the key "7" with the value "1,0".
        this.preferences.edit().putString(String.valueOf(widget.getWidgetId()),
                widget.getModuleId() + "," + widget.getPosition()).commit();
    }

    /** Returns the record of the widget, or null when none was added for it. */
    public Widget get(long widgetId) {
        String record = this.preferences.getString(String.valueOf(widgetId), null);
        if (record == null) {
            return null;
        }
        Widget widget = new Widget();
        widget.setWidgetId(widgetId);
        // The record "1,0" gives module 1 and position 0.
        widget.setModuleId(Long.valueOf(record.split(",")[0]));
        widget.setPosition(Long.valueOf(record.split(",")[1]));
        return widget;
    }
}

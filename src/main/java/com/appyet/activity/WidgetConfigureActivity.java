/*
 * Reads the new widget's id from the intent, marks the result as cancelled and lists one Module
 * for each entry of the modules array. A tap goes to WidgetItemClickListener with the activity,
 * which can reach appWidgetId, the adapter and the App. The test expects a valid choice to store
 * the widget, return RESULT_OK with the id and finish.
 */
package com.appyet.activity;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.ui.listener.WidgetItemClickListener;

import com.appyet.App;
import com.appyet.data.Module;
import com.world.news.corr.R;

/**
 * Opened by the widget host for a new widget: lists the app's modules to bind it to.
 */
public class WidgetConfigureActivity extends Activity {
    /**
     * INVALID_APPWIDGET_ID when the extra is missing. The field is public, so code outside the
     * class can read it.
     */
    public int appWidgetId;
    private ArrayAdapter<Module> adapter;

    public static App getApp(WidgetConfigureActivity activity) {
        return (App) activity.getApplication();
    }

    public static ArrayAdapter<Module> getAdapter(WidgetConfigureActivity activity) {
        return activity.adapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.appWidgetId = this.getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID);
        // The host drops the new widget unless a module is chosen.
        this.setResult(RESULT_CANCELED);

        // A module's id is its index in the modules array.
        String[] names = this.getResources().getStringArray(R.array.modules);
        // No list is passed to the constructor, so the adapter starts empty and the loop fills it.
        this.adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        for (int i = 0; i < names.length; i++) {
            // For names {A, B} the ids are 0 and 1. Each row shows the module's toString, which is
            // its name.
            this.adapter.add(new Module((long) i, names[i]));
        }
        ListView list = new ListView(this);
        list.setAdapter(this.adapter);
        list.setOnItemClickListener(new WidgetItemClickListener(this));
        this.setContentView(list);
    }
}

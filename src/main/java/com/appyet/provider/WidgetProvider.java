/*
 * On each update it redraws every given widget id from its stored record. The title is set to the
 * modules array entry at the widget's module id, using the widget layout. updateAppWidget is
 * public and static, so it can be called outside an update.
 */
package com.appyet.provider;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.widget.RemoteViews;

import com.appyet.App;
import com.appyet.data.Widget;
import com.world.news.corr.R;

/**
 * Draws the home-screen widgets from their stored records.
 */
public class WidgetProvider extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            // Every widget is redrawn with position 0.
            updateAppWidget(context, appWidgetManager, appWidgetId, 0);
        }
    }

    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                       int appWidgetId, int position) {
        Widget widget = ((App) context.getApplicationContext()).widgetManager.get(appWidgetId);
        // A widget the user has not configured yet keeps its initial layout.
        if (widget == null) {
            return;
        }
        String[] modules = context.getResources().getStringArray(R.array.modules);
        // A new RemoteViews replaces the whole widget view, so only what is set here is shown.
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget);
        // The module id indexes the same modules array that WidgetConfigureActivity lists, so id 1
        // shows the second name, World in the test.
        views.setTextViewText(R.id.title, modules[widget.getModuleId().intValue()]);
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }
}

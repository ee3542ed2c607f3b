/*
 * Completes home screen widget setup when the user picks a module from the list. The chosen module
 * is saved as a new Widget record keyed by the activity's appWidgetId, and RESULT_OK is returned
 * with that id. The widget is then drawn once and the activity closes. Any failure is logged and
 * shown as a toast, and the activity stays open.
 */
package app.ui.listener;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import app.ui.util.ExceptionLogger;

import com.appyet.activity.WidgetConfigureActivity;
import com.appyet.data.Module;
import com.appyet.data.Widget;
import com.appyet.provider.WidgetProvider;
import com.world.news.corr.R;

public class WidgetItemClickListener implements AdapterView.OnItemClickListener {
    public final WidgetConfigureActivity widgetConfigureActivity;

    public WidgetItemClickListener(WidgetConfigureActivity widgetConfigureActivity) {
        this.widgetConfigureActivity = widgetConfigureActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int itemPos, long id) {
        try {
            // itemPos indexes the activity's adapter, so that adapter must be the one backing the
            // clicked list.
            Module m = WidgetConfigureActivity.getAdapter(this.widgetConfigureActivity).getItem(itemPos);

            Widget widget = new Widget();
            widget.setWidgetId((long) this.widgetConfigureActivity.appWidgetId);
            widget.setModuleId(m.getModuleId());
            widget.setPosition(0L);

            // Saved before the result is set, so a failure here leaves no result and the activity
            // open for another try.
            WidgetConfigureActivity.getApp(this.widgetConfigureActivity).widgetManager.add(widget);

            // set result
            Intent data = new Intent();
            // The widget host reads this extra to match the result to the widget being configured,
            // so RESULT_OK is sent together with it.
            data.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, this.widgetConfigureActivity.appWidgetId);
            this.widgetConfigureActivity.setResult(Activity.RESULT_OK, data);

            // update widgets
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(WidgetConfigureActivity.getApp(this.widgetConfigureActivity));
            // The widget is drawn here because the host does not send an update after a
            // configuration activity finishes.
            WidgetProvider.updateAppWidget(WidgetConfigureActivity.getApp(this.widgetConfigureActivity),
                    appWidgetManager, this.widgetConfigureActivity.appWidgetId, 0);

            // close activity
            this.widgetConfigureActivity.finish();
        } catch (Exception ex) {
            ExceptionLogger.log(ex);
            Toast.makeText(WidgetConfigureActivity.getApp(this.widgetConfigureActivity),
                    R.string.standard_error_message, Toast.LENGTH_LONG).show();
        }
    }
}

/*
 * Tests that create a widget id with the shadow AppWidgetManager, open WidgetConfigureActivity for
 * it and click list rows directly. Fields initialize in declaration order, so the id exists before
 * the activity's intent is built. Each test gets a new instance and so a new widget.
 */
package com.appyet.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.appyet.App;
import com.appyet.provider.WidgetProvider;
import com.world.news.corr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WidgetConfigureActivityTest {
    private final App app = (App) RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(this.app));
    private final int id = this.widgets.createWidget(WidgetProvider.class, R.layout.widget);
    private final WidgetConfigureActivity activity = Robolectric.buildActivity(WidgetConfigureActivity.class,
            new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, this.id)).setup().get();

    @Test
    public void chosenModuleIsBoundAndDrawn() {
        // Position 1 and id 1 pick the second module.
        Screens.<ListView>content(this.activity).performItemClick(null, 1, 1);
        assertEquals(1L, (long) this.app.widgetManager.get(this.id).getModuleId());
        // A newly bound widget starts at position 0.
        assertEquals(0L, (long) this.app.widgetManager.get(this.id).getPosition());
        assertEquals(Activity.RESULT_OK, shadowOf(this.activity).getResultCode());
        // The result intent must carry the widget id back to the host.
        assertEquals(this.id, shadowOf(this.activity).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        // The widget must show the module name right away, without waiting for an update
        // broadcast.
        assertEquals("World", ((TextView) this.widgets.getViewFor(this.id)).getText().toString());
        assertTrue(this.activity.isFinishing());
    }

    @Test
    public void positionOutsideListShowsError() {
        // Position 9 lies past the module list, so the click must show the standard error and bind
        // nothing.
        Screens.<ListView>content(this.activity).performItemClick(null, 9, 9);
        assertEquals(this.app.getString(R.string.standard_error_message), ShadowToast.getTextOfLatestToast());
        assertNull(this.app.widgetManager.get(this.id));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(this.activity).getResultCode());
        // The screen stays open and still cancelled, so the user can choose again.
        assertFalse(this.activity.isFinishing());
    }
}

/*
 * Robolectric tests for the translate flow and the three download paths. open can grant
 * WRITE_EXTERNAL_STORAGE before the activity is built and resumed. downloads reads the shadow
 * DownloadManager, and queued asserts the single request's URI, destination, title, description,
 * MIME type and roaming, then returns its network types for the caller to check.
 */
package com.appyet.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.DownloadManager.Request;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Spinner;

import com.appyet.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {
    /**
     * The query checks how the name is chosen: the file must be report.pdf, without ?v=2.
     */
    private static final String URL = "http://files.example/docs/report.pdf?v=2";
    /**
     * The same App instance the activities get, so the pendingUrl and preferences seen here are
     * theirs.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();

    private <T extends Activity> T open(Class<T> screen, Intent intent, boolean granted) {
        // The method only grants; without a grant the permission stays denied, which
        // withoutPermissionOnlyAsks relies on.
        if (granted) {
            shadowOf(this.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Spinner spinner(TranslateActivity activity) {
        // The spinner is the content's child 0, following TranslateActivity's layout order.
        return (Spinner) Screens.<ViewGroup>content(activity).getChildAt(0);
    }

    private static void choose(TranslateActivity activity, int position) {
        // Calls the listener directly, as if the user picked that position; the id equals the
        // position here.
        spinner(activity).getOnItemSelectedListener().onItemSelected(spinner(activity), null, position, position);
    }

    @Test
    public void chosenLanguageIsPreselectedNextTime() {
        choose(open(TranslateActivity.class, null, false), 3);
        // The choice is stored as text, so position 3 gives "3".
        assertEquals("3", PreferenceManager.getDefaultSharedPreferences(this.app)
                .getString("SETTINGS_TRANSLATE_LANGUAGEV3", null));
        // A second TranslateActivity reads the value back and preselects position 3.
        assertEquals(3, spinner(open(TranslateActivity.class, null, false)).getSelectedItemPosition());
    }

    @Test
    public void browserLoadsTranslateLink() {
        // The URL has a query and a non-ASCII é, so the test checks how the link is encoded.
        WebBrowserActivity browser = open(WebBrowserActivity.class,
                new Intent().putExtra("url", "http://news.example/a?b=c&d=\u00e9"), false);
        // Item 0 is the translate item. Its result intent is replayed into a TranslateActivity
        // that the test builds itself.
        shadowOf(browser).clickMenuItem(0);
        Intent request = shadowOf(browser).getNextStartedActivityForResult().intent;
        TranslateActivity translate = open(TranslateActivity.class, request, false);
        choose(translate, 1);
        // Child 1 is the Translate button.
        Screens.<ViewGroup>content(translate).getChildAt(1).performClick();

        // The page URL is percent-encoded as UTF-8 in u, so é becomes %C3%A9 and & becomes %26.
        // Position 1 gives tl=fr.
        String link = "http://translate.google.com/translate?sl=auto&tl=fr&u=http%3A%2F%2Fnews.example%2Fa%3Fb%3Dc%26d%3D%C3%A9";
        assertEquals(link, this.app.getPendingUrl());
        // Result 1 is RESULT_FIRST_USER, the code WebBrowserActivity waits for.
        assertEquals(1, shadowOf(translate).getResultCode());
        assertTrue(translate.isFinishing());
        // The result is passed back by hand because Robolectric does not connect the two
        // activities.
        shadowOf(browser).receiveResult(request, 1, null);
        assertEquals(link, shadowOf(Screens.<WebView>content(browser)).getLastLoadedUrl());
    }

    private ShadowDownloadManager downloads() {
        return shadowOf((DownloadManager) this.app.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    /** Checks the one queued request and returns its allowed network types. */
    private int queued(String mimeType) {
        assertEquals(1, downloads().getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads().getRequest(0));
        assertEquals(URL, request.getUri().toString());
        // The file must land in the package-named subfolder of the public Downloads directory.
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                + "/com.world.news.corr/report.pdf", request.getDestination().getPath());
        assertEquals("report.pdf", request.getTitle());
        assertEquals(URL, request.getDescription());
        assertEquals(mimeType, request.getMimeType());
        // Every download path must forbid roaming.
        assertFalse(request.getAllowedOverRoaming());
        return request.getAllowedNetworkTypes();
    }

    @Test
    public void webActionQueuesUrlNameAndCloses() {
        WebActionActivity activity = open(WebActionActivity.class, new Intent().putExtra("url", URL), true);
        Screens.content(activity).performClick();
        // Without the wifi-only setting, both wifi and mobile are allowed. The action screen
        // passes no MIME type and finishes after queuing.
        assertEquals(Request.NETWORK_WIFI | Request.NETWORK_MOBILE, queued(null));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void browserQueuesGuessedNameWithServerType() {
        WebBrowserActivity activity = open(WebBrowserActivity.class, new Intent().putExtra("url", URL), true);
        // Content-Disposition attachment names no file, so the guessed name still comes from the
        // URL.
        shadowOf(Screens.<WebView>content(activity)).getDownloadListener()
                .onDownloadStart(URL, "agent", "attachment", "application/pdf", 10);
        assertEquals(Request.NETWORK_WIFI | Request.NETWORK_MOBILE, queued("application/pdf"));
        // Unlike the action screen, the browser stays open after queuing.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void whatsNewKeepsWifiOnlySetting() {
        // Written before opening, so the request must be limited to wifi alone.
        PreferenceManager.getDefaultSharedPreferences(this.app).edit()
                .putBoolean("SETTINGS_WIFI_ONLY_DOWNLOAD", true).commit();
        WhatsNewActivity activity = open(WhatsNewActivity.class, new Intent().putExtra("url", URL), true);
        // A null Content-Disposition still has to give report.pdf.
        shadowOf(Screens.<WebView>content(activity)).getDownloadListener()
                .onDownloadStart(URL, "agent", null, "application/pdf", 10);
        assertEquals(Request.NETWORK_WIFI, queued("application/pdf"));
    }

    @Test
    public void withoutPermissionOnlyAsks() {
        WebActionActivity activity = open(WebActionActivity.class, new Intent().putExtra("url", URL), false);
        Screens.content(activity).performClick();
        assertEquals(0, downloads().getRequestCount());
        // Without the grant, a click only asks for the permission with request code 123 and queues
        // nothing.
        assertEquals(123, shadowOf(activity).getLastRequestedPermission().requestCode);
    }
}

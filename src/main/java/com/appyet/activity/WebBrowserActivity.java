/*
 * Loads the url extra in a WebView that fills the screen and passes page downloads to
 * WebBrowserDownloadListener. The menu item opens TranslateActivity for a result with the page
 * currently shown. When that returns RESULT_FIRST_USER, the browser loads the App's pending URL.
 */
package com.appyet.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

import app.ui.listener.WebBrowserDownloadListener;

import com.appyet.App;
import com.world.news.corr.R;

/**
 * Shows the page at the URL in the intent; its downloads go to the DownloadManager and its one menu
 * item translates it.
 */
public class WebBrowserActivity extends Activity {
    private WebView webView;

    public static App getApp(WebBrowserActivity activity) {
        return (App) activity.getApplication();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.webView = new WebView(this);
        this.webView.setDownloadListener(new WebBrowserDownloadListener(this));
        this.webView.loadUrl(this.getIntent().getStringExtra("url"));
        this.setContentView(this.webView);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // There is only this one item, so onOptionsItemSelected treats every selection as
        // translate without checking the id.
        menu.add(R.string.translate);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // getUrl gives the page shown now, after any link taps, rather than the original extra.
        // Request code 0 is not checked when the result comes back.
        this.startActivityForResult(new Intent(this, TranslateActivity.class)
                .putExtra("url", this.webView.getUrl()), 0);
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TranslateActivity stores the translate link as the pending URL first.
        if (resultCode == RESULT_FIRST_USER) {
            // RESULT_FIRST_USER is 1, the code the test sends back. Any other result, such as a
            // cancel, leaves the current page loaded.
            this.webView.loadUrl(getApp(this).getPendingUrl());
        }
    }
}

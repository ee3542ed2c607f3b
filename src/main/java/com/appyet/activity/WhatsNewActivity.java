/*
 * Loads the url extra in a WebView that fills the screen and passes page downloads to
 * WhatsNewDownloadListener. The static getApp lets code outside the class reach the App.
 */
package com.appyet.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import app.ui.listener.WhatsNewDownloadListener;

import com.appyet.App;

/**
 * Shows the what's-new page at the URL in the intent; its downloads go to the DownloadManager.
 */
public class WhatsNewActivity extends Activity {
    public static App getApp(WhatsNewActivity activity) {
        return (App) activity.getApplication();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // Unlike WebBrowserActivity, this screen keeps no WebView field and has no menu, so its
        // page cannot be translated.
        webView.setDownloadListener(new WhatsNewDownloadListener(this));
        webView.loadUrl(this.getIntent().getStringExtra("url"));
        this.setContentView(webView);
    }
}

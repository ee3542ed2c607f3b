/*
 * Shows a single Download button for the url extra. WebActionDownloadClickListener handles the
 * click; it receives the activity and can reach the url and the App through the static accessors.
 */
package com.appyet.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import app.ui.listener.WebActionDownloadClickListener;

import com.appyet.App;
import com.world.news.corr.R;

/**
 * Offers to download the URL in the intent.
 */
public class WebActionActivity extends Activity {
    private String url;

    public static App getApp(WebActionActivity activity) {
        return (App) activity.getApplication();
    }

    public static String getUrl(WebActionActivity activity) {
        return activity.url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.url = this.getIntent().getStringExtra("url");
        Button download = new Button(this);
        download.setText(R.string.download);
        download.setOnClickListener(new WebActionDownloadClickListener(this));
        // The button is the whole content view, so the tests click it as the content's only child.
        this.setContentView(download);
    }
}

/*
 * Application object that exists once per process. Activities cast getApplication to it to reach
 * the settings, file and widget managers. The pendingUrl field carries a URL from one screen to
 * another outside of intents.
 */
package com.appyet;

import android.app.Application;

import com.appyet.manager.FileManager;
import com.appyet.manager.Settings;
import com.appyet.manager.WidgetManager;
import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * Holds the managers that the screens share and the URL left for the browser.
 */
public class App extends Application {
    public Settings settings;
    public FileManager fileManager;
    public WidgetManager widgetManager;
    /**
     * WebBrowserActivity reads this when the translate screen returns to it. It is null until it
     * is first set.
     */
    private String pendingUrl;

    @Override
    public void onCreate() {
        super.onCreate();
        // Drawee views can only be inflated once Fresco is initialised.
        Fresco.initialize(this);
        // Application.onCreate runs before any activity is created, so activities can read these
        // fields without null checks.
        this.settings = new Settings(this);
        this.fileManager = new FileManager(this);
        this.widgetManager = new WidgetManager(this);
    }

    public String getPendingUrl() {
        return this.pendingUrl;
    }

    public void setPendingUrl(String pendingUrl) {
        this.pendingUrl = pendingUrl;
    }
}

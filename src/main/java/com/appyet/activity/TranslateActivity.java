/*
 * Builds its screen in code: a spinner over translation_languages, preselected from the stored
 * position, and a Translate button. Selection events go to TranslateLanguageListener and the
 * button click goes to TranslateClickListener; both are given the activity. The static accessors
 * give code outside the class the url extra, the App, and read and write access to the chosen
 * language.
 */
package com.appyet.activity;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import app.ui.listener.TranslateClickListener;
import app.ui.listener.TranslateLanguageListener;

import com.appyet.App;
import com.world.news.corr.R;

/**
 * Lets the user pick a language and translate the page whose URL is in the intent.
 */
public class TranslateActivity extends Activity {
    private String url;
    /**
     * Null until setLanguage is first called.
     */
    private String language;

    public static App getApp(TranslateActivity activity) {
        return (App) activity.getApplication();
    }

    public static String getUrl(TranslateActivity activity) {
        return activity.url;
    }

    public static String getLanguage(TranslateActivity activity) {
        return activity.language;
    }

    public static void setLanguage(TranslateActivity activity, String language) {
        activity.language = language;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.url = this.getIntent().getStringExtra("url");

        Spinner spinner = new Spinner(this);
        // The adapter has to be set before setSelection below, because the stored position indexes
        // its entries. The preference holds the position as text, so "3" selects the fourth entry.
        // It is read through the App's settings context.
        spinner.setAdapter(ArrayAdapter.createFromResource(this, R.array.translation_languages,
                android.R.layout.simple_spinner_item));
        // The spinner's first selection event sets the language.
        spinner.setSelection(Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(getApp(this).settings.context)
                .getString("SETTINGS_TRANSLATE_LANGUAGEV3", "0")));
        // Attaching the listener after setSelection does not lose the initial event, because
        // AdapterView reports the selection later, during layout.
        spinner.setOnItemSelectedListener(new TranslateLanguageListener(this));

        Button translate = new Button(this);
        translate.setText(R.string.translate);
        translate.setOnClickListener(new TranslateClickListener(this));

        // The spinner becomes child 0 and the button child 1; the tests find them by these
        // indexes.
        LinearLayout layout = new LinearLayout(this);
        layout.addView(spinner);
        layout.addView(translate);
        this.setContentView(layout);
    }
}

/*
 * Keeps the translation target language in step with a spinner. The chosen position is looked up
 * in a string array of language values and pushed into the activity. The position itself is then
 * saved in the default shared preferences.
 */
package app.ui.listener;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;

import com.appyet.activity.TranslateActivity;
import com.world.news.corr.R;

public class TranslateLanguageListener implements AdapterView.OnItemSelectedListener {
    public final TranslateActivity translateActivity;

    public TranslateLanguageListener(TranslateActivity translateActivity) {
        this.translateActivity = translateActivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view,
							   int itemPos, long id) {
        // itemPos indexes translation_language_values directly, so the spinner entries must line
        // up one to one with that array; position 2 picks its third value.
        String choice = this.translateActivity.getResources().getStringArray(R.array.translation_language_values)[itemPos];
        TranslateActivity.setLanguage(this.translateActivity, choice);

        // SharedPreferences
        SharedPreferences.Editor editor = PreferenceManager
                .getDefaultSharedPreferences(
                        TranslateActivity.getApp(this.translateActivity).settings.context).edit();
        // The position is saved as a string, not the language value, so reading it back depends on
        // the array keeping the same order.
        editor.putString(
                "SETTINGS_TRANSLATE_LANGUAGEV3", String.valueOf(itemPos));

        editor.apply();
        editor.commit();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}

/*
 * Routes the result back through the app object's pending URL rather than an intent extra. Any
 * error is logged and shown as a generic toast, and the activity then stays open.
 */
package app.ui.listener;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import app.ui.util.ExceptionLogger;

import com.appyet.activity.TranslateActivity;
import com.world.news.corr.R;

import java.net.URLEncoder;

/**
 * Builds a translate link for the current page, stores it as the app's pending URL and closes with
 * RESULT_FIRST_USER.
 */
public class TranslateClickListener implements View.OnClickListener {
    public final TranslateActivity translateActivity;

    public TranslateClickListener(TranslateActivity translateActivity) {
        this.translateActivity = translateActivity;
    }

    @Override
    public void onClick(View view) {
        // Translate Page
        try {
            // The page URL is percent-encoded because it travels as the u query parameter; a URL
            // containing a=1&b=2 becomes a%3D1%26b%3D2 instead of splitting into extra parameters.
            // sl=auto asks the service to detect the source language, and the target language is
            // inserted unencoded.
            String translateUrl = "http://translate.google.com/translate?sl=auto&tl=" +
                    TranslateActivity.getLanguage(this.translateActivity) + "&u=" + URLEncoder.encode(TranslateActivity.getUrl(this.translateActivity), "UTF-8");
            // Stored before finish so the pending URL is already set when the calling activity
            // handles the result.
            TranslateActivity.getApp(this.translateActivity).setPendingUrl(translateUrl);
            this.translateActivity
                    .setResult(Activity.RESULT_FIRST_USER);
            this.translateActivity.finish();
        } catch (Exception ex) {
            // Reached by an UnsupportedEncodingException from encode or by any failure in the
            // getters or in setting the result.
            ExceptionLogger.log(ex);
            Toast.makeText(TranslateActivity.getApp(this.translateActivity),
                    R.string.standard_error_message, Toast.LENGTH_LONG).show();
        }
    }
}

/*
 * Tests VideoPlayerActivity's error handling by calling the listeners that ShadowVideoView
 * captured directly, since no media plays under Robolectric.
 */
package com.appyet.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.VideoView;

import com.world.news.corr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {
    private static final String LINK = "http://video.example/news/clip.mp4";

    private final VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class,
            new Intent().putExtra("link", LINK)).setup().get();
    /**
     * Field initializers run in order, so the activity exists before its content is read.
     */
    private final ShadowVideoView video = shadowOf(Screens.<VideoView>content(this.activity));

    @Test
    public void errorBeforeStartOpensExternalViewer() {
        // Before onPrepared, onError must return true, show error_media_open, start an ACTION_VIEW
        // intent for the link typed video/mp4, and finish the activity.
        assertTrue(this.video.getOnErrorListener().onError(null, 1, 0));
        assertEquals(this.activity.getString(R.string.error_media_open), ShadowToast.getTextOfLatestToast());
        Intent viewer = shadowOf(this.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals(LINK, viewer.getDataString());
        assertEquals("video/mp4", viewer.getType());
        assertTrue(this.activity.isFinishing());
    }

    @Test
    public void errorAfterStartKeepsScreen() {
        // Simulates the media becoming ready, which sets started.
        this.video.getOnPreparedListener().onPrepared(null);
        // After start, onError must return false, show the playback error and leave the activity
        // open.
        assertFalse(this.video.getOnErrorListener().onError(null, 1, 0));
        assertEquals(this.activity.getString(R.string.error_media_playback), ShadowToast.getTextOfLatestToast());
        assertFalse(this.activity.isFinishing());
    }
}

/*
 * Plays the link extra in a VideoView that fills the screen. The activity is the prepared
 * listener: it starts playback once the media is ready and records this in started.
 * VideoErrorListener receives the activity and can reach the App, the link and the started flag
 * through the static accessors, so it can tell an error before playback from one after.
 */
package com.appyet.activity;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import app.ui.listener.VideoErrorListener;

import com.appyet.App;

/**
 * Plays the video at the link in the intent.
 */
public class VideoPlayerActivity extends Activity implements MediaPlayer.OnPreparedListener {
    private String link;
    private boolean started;
    private VideoView videoView;

    public static App getApp(VideoPlayerActivity activity) {
        return (App) activity.getApplication();
    }

    public static String getLink(VideoPlayerActivity activity) {
        return activity.link;
    }

    public static boolean isStarted(VideoPlayerActivity activity) {
        return activity.started;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.link = this.getIntent().getStringExtra("link");
        this.videoView = new VideoView(this);
        this.videoView.setOnPreparedListener(this);
        this.videoView.setOnErrorListener(new VideoErrorListener(this));
        // Both listeners are set before the URI, because setting the URI starts preparing the
        // media.
        this.videoView.setVideoURI(Uri.parse(this.link));
        this.setContentView(this.videoView);
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        this.videoView.start();
        // Set only after start, so an error during preparation still sees false. The tests expect
        // that case to open an external viewer, and a later error to keep the screen open.
        this.started = true;
    }
}

/*
 * Handles media player errors for the video activity in two ways, depending on whether playback
 * had started. Before the start, it hands the same link to an external app and closes the player.
 * After the start, it only shows a playback error toast.
 */
package app.ui.listener;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.appyet.activity.VideoPlayerActivity;
import com.world.news.corr.R;

public class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final VideoPlayerActivity videoActivity;

    public VideoErrorListener(VideoPlayerActivity videoActivity) {
        this.videoActivity = videoActivity;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        if (!VideoPlayerActivity.isStarted(this.videoActivity)) {
            // Playback never started: hand the link to an external player
            Toast.makeText(VideoPlayerActivity.getApp(this.videoActivity),
                    R.string.error_media_open, Toast.LENGTH_LONG)
                    .show();
            // The MIME type is guessed from the link's file extension; with a missing or unknown
            // extension it comes back null, and the intent then carries only the URI.
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(VideoPlayerActivity.getLink(this.videoActivity)));
            Intent videoIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(VideoPlayerActivity.getLink(this.videoActivity)));
            // setDataAndType is used because setData and setType each clear the other field when
            // called alone.
            videoIntent.setDataAndType(videoIntent.getData(), mimeType);
            this.videoActivity.startActivity(videoIntent);
            this.videoActivity.finish();
            // Returning true marks the error as handled, so the player does not go on to call its
            // completion listener.
            return true;
        }
        Toast.makeText(VideoPlayerActivity.getApp(this.videoActivity),
                R.string.error_media_playback, Toast.LENGTH_LONG).show();
        // Returning false lets the player call its completion listener after this error.
        return false;
    }
}

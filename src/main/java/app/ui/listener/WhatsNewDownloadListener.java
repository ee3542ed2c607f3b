/*
 * Takes over downloads that the What's New page's WebView starts and queues them with the system
 * DownloadManager. The request is only built once write access to external storage is held;
 * otherwise the listener asks for it and drops this download. The file name comes from the URL and
 * MIME type, and the app's Wi-Fi-only setting limits the network. A toast names the file once it
 * is queued.
 */
package app.ui.listener;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.webkit.DownloadListener;
import android.widget.Toast;

import com.appyet.activity.WhatsNewActivity;
import com.world.news.corr.R;

import pub.devrel.easypermissions.EasyPermissions;

public class WhatsNewDownloadListener implements DownloadListener {
    public final WhatsNewActivity whatsNewActivity;

    public WhatsNewDownloadListener(WhatsNewActivity whatsNewActivity) {
        this.whatsNewActivity = whatsNewActivity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent,
                                String contentDisposition, String mimetype, long contentLength) {
        String[] perms = { Manifest.permission.WRITE_EXTERNAL_STORAGE };
        int permsRequestCode = 123;
        if (EasyPermissions.hasPermissions(this.whatsNewActivity, perms)) {
            WhatsNewActivity.getApp(this.whatsNewActivity).fileManager.prepareDownloadFolder();

            DownloadManager manager = (DownloadManager) WhatsNewActivity.getApp(this.whatsNewActivity)
                    .getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(
                    Uri.parse(url));
            // The file name is guessed without a content disposition, from the URL and MIME type
            // only.
            String file = WhatsNewActivity.getApp(this.whatsNewActivity).fileManager
                    .guessFileName(null, url, mimetype);

            request.setDestinationUri(WhatsNewActivity.getApp(this.whatsNewActivity).fileManager.getDownloadUri(file));

            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

            // The Wi-Fi-only setting is read on each download, so a change applies to the next one
            // without rebuilding this listener.
            if (WhatsNewActivity.getApp(this.whatsNewActivity).settings.isWifiOnlyDownload()) {
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
            } else {
                request.setAllowedNetworkTypes(
                        DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
            }

            // Roaming is never allowed, even when mobile data is.
            request.setAllowedOverRoaming(false);

            request.setTitle(file);
            request.setDescription(url);
            // The MIME type reported by the WebView is passed through unchanged and may be null or
            // empty.
            request.setMimeType(mimetype);

            manager.enqueue(request);

            Toast.makeText(WhatsNewActivity.getApp(this.whatsNewActivity),
                    this.whatsNewActivity.getString(R.string.downloading) + ": " + file,
                            Toast.LENGTH_LONG).show();
        } else {
            // The download that triggered this call is not queued; the page has to start it again
            // after the permission is granted.
            EasyPermissions.requestPermissions(this.whatsNewActivity, null, permsRequestCode, perms);
        }
    }
}

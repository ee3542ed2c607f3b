/*
 * Called by a WebView when a page starts a download, and passes the URL to the system
 * DownloadManager instead of loading it in the browser. With write access to external storage, it
 * builds a request whose file name is guessed from the URL and MIME type. It applies the app's
 * Wi-Fi-only setting, enqueues the request and shows a toast. Without that access it only requests
 * the permission, and this download is not started again here. Unlike the web action listener, the
 * activity stays open.
 */
package app.ui.listener;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.webkit.DownloadListener;
import android.widget.Toast;

import com.appyet.activity.WebBrowserActivity;
import com.world.news.corr.R;

import pub.devrel.easypermissions.EasyPermissions;

public class WebBrowserDownloadListener implements DownloadListener {
    public final WebBrowserActivity webBrowserActivity;

    public WebBrowserDownloadListener(WebBrowserActivity webBrowserActivity) {
        this.webBrowserActivity = webBrowserActivity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent,
                                String contentDisposition, String mimetype, long contentLength) {
        String[] perms = { Manifest.permission.WRITE_EXTERNAL_STORAGE };
        int permsRequestCode = 123;
        if (EasyPermissions.hasPermissions(this.webBrowserActivity, perms)) {
            WebBrowserActivity.getApp(this.webBrowserActivity).fileManager.prepareDownloadFolder();

            // The service is taken from the app object's context rather than from the activity.
            DownloadManager manager = (DownloadManager) WebBrowserActivity.getApp(this.webBrowserActivity)
                    .getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(
                    Uri.parse(url));
            // null stands in for the content disposition, so the name rests on the URL and MIME
            // type; the contentDisposition argument is not used.
            String file = WebBrowserActivity.getApp(this.webBrowserActivity).fileManager
                    .guessFileName(null, url, mimetype);

            request.setDestinationUri(WebBrowserActivity.getApp(this.webBrowserActivity).fileManager.getDownloadUri(file));

            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

            // On a Wi-Fi-only setting mobile data is excluded; otherwise Wi-Fi and mobile are
            // combined with a bitwise OR.
            if (WebBrowserActivity.getApp(this.webBrowserActivity).settings.isWifiOnlyDownload()) {
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
            } else {
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI |
                        DownloadManager.Request.NETWORK_MOBILE);
            }

            request.setAllowedOverRoaming(false);

            request.setTitle(file);
            request.setDescription(url);
            // The server's MIME type is stored on the download, so the finished file keeps that
            // type rather than one inferred from its name.
            request.setMimeType(mimetype);

            manager.enqueue(request);

            Toast.makeText(WebBrowserActivity.getApp(this.webBrowserActivity),
                    this.webBrowserActivity.getString(R.string.downloading) + ": " + file,
                            Toast.LENGTH_LONG).show();
        } else {
            // 123 matches the code the other download listeners use.
            EasyPermissions.requestPermissions(this.webBrowserActivity, null, permsRequestCode, perms);
        }
    }
}

/*
 * Downloads the web action activity's current URL through the system DownloadManager when clicked,
 * then closes the activity. It first checks for write access to external storage. Without it, the
 * listener only requests the permission, so the user has to click again after granting it. The
 * app's file manager supplies the file name and destination URI, and the app's Wi-Fi-only setting
 * decides which networks may carry the download.
 */
package app.ui.listener;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.appyet.activity.WebActionActivity;
import com.world.news.corr.R;

import pub.devrel.easypermissions.EasyPermissions;

public class WebActionDownloadClickListener implements View.OnClickListener{
    public final WebActionActivity webActionActivity;

    public WebActionDownloadClickListener(WebActionActivity webActionActivity) {
        this.webActionActivity = webActionActivity;
    }

    @Override
    public void onClick(View v) {
        String[] perms = { Manifest.permission.WRITE_EXTERNAL_STORAGE };
        // The same request code 123 is used by the other download listeners, so a permission
        // result alone does not tell which one asked.
        int permsRequestCode = 123;
        if (EasyPermissions.hasPermissions(this.webActionActivity, perms)) {
            WebActionActivity.getApp(this.webActionActivity).fileManager.prepareDownloadFolder();

            DownloadManager manager = (DownloadManager) this.webActionActivity
                    .getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(
                    Uri.parse(WebActionActivity.getUrl(this.webActionActivity)));
            // The name is derived from the URL alone; the browser download listeners also pass a
            // MIME type.
            String file = WebActionActivity.getApp(this.webActionActivity).fileManager
                    .getFileName(WebActionActivity.getUrl(this.webActionActivity));

            request.setDestinationUri(WebActionActivity.getApp(this.webActionActivity).fileManager.getDownloadUri(file));
            // The notification stays visible while downloading and after completion, so the user
            // can see where the file went.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

            // Wi-Fi-only restricts the request to NETWORK_WIFI; otherwise both flags are ORed so
            // either network may carry it.
            if (WebActionActivity.getApp(this.webActionActivity).settings.isWifiOnlyDownload()) {
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
            } else {
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI |
                        DownloadManager.Request.NETWORK_MOBILE);
            }

            // Roaming is refused in both branches, whatever the Wi-Fi setting.
            request.setAllowedOverRoaming(false);

            request.setTitle(file);
            request.setDescription(WebActionActivity.getUrl(this.webActionActivity));

            manager.enqueue(request);

            Toast.makeText(WebActionActivity.getApp(this.webActionActivity),
                    this.webActionActivity.getString(R.string.downloading) + ": " + file,
                    Toast.LENGTH_LONG).show();
            // The activity closes only after a successful enqueue; the permission branch leaves it
            // open.
            this.webActionActivity.finish();
        } else {
            EasyPermissions.requestPermissions(this.webActionActivity, null, permsRequestCode, perms);
        }
    }
}

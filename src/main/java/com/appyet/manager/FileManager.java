/*
 * Names downloads and works out their destinations. The folder is a subfolder named after the
 * package inside the public Downloads directory. getDownloadUri turns a file name inside that
 * folder into a file: URI.
 */
package com.appyet.manager;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.URLUtil;

import java.io.File;

/**
 * Names downloaded files and places them in the app's download folder.
 */
public class FileManager {
    private final File downloadFolder;

    public FileManager(Context context) {
        this.downloadFolder = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS), context.getPackageName());
    }

    /**
     * mkdirs also creates missing parents. Its false result, when the folder already exists or
     * cannot be made, is ignored.
     */
    public void prepareDownloadFolder() {
        this.downloadFolder.mkdirs();
    }

    public String getFileName(String url) {
        // The query is not part of the path: .../docs/report.pdf?v=2 gives report.pdf.
        return Uri.parse(url).getLastPathSegment();
    }

    public String guessFileName(String contentDisposition, String url, String mimeType) {
        // The arguments are passed on in URLUtil's order: url, contentDisposition, mimeType.
        return URLUtil.guessFileName(url, contentDisposition, mimeType);
    }

    public Uri getDownloadUri(String file) {
        return Uri.fromFile(new File(this.downloadFolder, file));
    }
}

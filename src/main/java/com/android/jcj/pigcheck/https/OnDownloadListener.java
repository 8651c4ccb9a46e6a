/*
 * Callbacks for a download: a start with a maximum, progress values, then success with the saved
 * path and File, or failure.
 */
package com.android.jcj.pigcheck.https;

import java.io.File;

public interface OnDownloadListener {
    void onStartDownload(int max);

    void onDownloadSuccess(String filePath, File file);

    void onDownloading(int progress);

    void onDownloadFailed();
}

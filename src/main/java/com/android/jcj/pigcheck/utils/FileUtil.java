/*
 * Turns a subfolder of the app's external files directory into a path string.
 */
package com.android.jcj.pigcheck.utils;

import com.android.jcj.pigcheck.application.MyApplication;

public class FileUtil {

    /**
     * 应用在存储卡上的数据目录（网络缓存）
     */
    public static String getAppSdcardDateFolder(String folder) {
        // getExternalFilesDir returns null when external storage is unavailable.
        return MyApplication.getAppInstance().getExternalFilesDir(folder).getPath();
    }
}

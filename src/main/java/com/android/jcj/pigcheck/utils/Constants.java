/*
 * App-wide constant list of storage permissions, held in a public static array.
 */
package com.android.jcj.pigcheck.utils;

import android.Manifest;

public class Constants {
    /**
     * 登录页申请的权限
     */
    public static String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
}

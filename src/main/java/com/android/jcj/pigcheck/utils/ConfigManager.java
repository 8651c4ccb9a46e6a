/*
 * Reads and writes key-value settings in the private preferences file named by
 * MyApplication.FILE_USER.
 */
package com.android.jcj.pigcheck.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.jcj.pigcheck.application.MyApplication;

/**
 * 保存在用户信息文件里的配置
 */
public class ConfigManager {
    private SharedPreferences preferences;

    private ConfigManager(Context context) {
        preferences = context.getSharedPreferences(MyApplication.FILE_USER, Context.MODE_PRIVATE);
    }

    /**
     * Returns a new wrapper on every call. Android hands back the same SharedPreferences object
     * for the same file name.
     */
    public static ConfigManager getInstance(Context context) {
        return new ConfigManager(context);
    }

    /**
     * Missing keys yield the defaults: an empty string, false or 0.
     */
    public String loadString(String key) {
        return preferences.getString(key, "");
    }

    public boolean loadBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public int loadInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void putString(String key, String value) {
        // apply writes to disk in the background, but readers in this process see the new value at
        // once.
        preferences.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}

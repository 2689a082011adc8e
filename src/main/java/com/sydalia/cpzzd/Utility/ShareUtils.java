/*
 * One SharedPreferences wrapper, built by init and reached through getInstance; getInstance
 * returns null until init has run, which MyApplication does in onCreate.
 */
package com.sydalia.cpzzd.Utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存登录信息（token、userName、endTime）的SharedPreferences
 */
public class ShareUtils {

    private static ShareUtils shareUtils;

    private SharedPreferences preferences;

    private ShareUtils(Context context) {
        preferences = context.getSharedPreferences("cpzzd", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        shareUtils = new ShareUtils(context);
    }

    public static ShareUtils getInstance() {
        return shareUtils;
    }

    public String getString(String key) {
        // A key that was never written comes back as an empty string, not null.
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background.
        preferences.edit().putString(key, value).apply();
    }
}

/*
 * Reads and writes booleans and strings in the private "config" preferences file. Writes use
 * commit, which stores the value before returning. Missing string keys read as "", and missing
 * booleans read as the given default.
 */
package com.welmera.cookbook.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存在 "config" 配置文件中的键值
 */
public class PreferenceUtil {

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static boolean getBooleanSharePreference(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void putBooleanSharePreference(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).commit();
    }

    public static String getSharePreference(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static void putSharePreference(Context context, String key, String value) {
        sp(context).edit().putString(key, value).commit();
    }
}

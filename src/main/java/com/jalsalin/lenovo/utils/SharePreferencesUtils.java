/*
 * Stores and reads simple values in the private preferences file "share_data", picking the typed
 * call from the value's class.
 */
package com.jalsalin.lenovo.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存登录信息等简单数据
 */
public class SharePreferencesUtils {

    private static final String FILE_NAME = "share_data";

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Other types become text: a Long 5 is stored as "5", and null as "null".
            editor.putString(key, String.valueOf(value));
        }
        // apply writes in the background, so put returns before the data is on disk.
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // The default picks the typed getter, so pass one of the kind used in put; reading an int
        // key with a String default throws ClassCastException.
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        }
        return sp.getString(key, String.valueOf(defaultValue));
    }
}

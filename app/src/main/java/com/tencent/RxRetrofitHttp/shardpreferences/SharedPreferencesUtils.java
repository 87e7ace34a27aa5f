/*
 * Reads and writes int and string values in one private preferences file, share_data. Writes use
 * apply, so reads see a new value at once while the disk write happens later. SharedPreRemove
 * clears every key, including the token that BaseRequest reads.
 */
package com.tencent.RxRetrofitHttp.shardpreferences;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's preferences, kept in one file. */
public class SharedPreferencesUtils {
    private static final String FILE = "share_data";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void saveInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static void saveString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        // Returns defValue when the key is absent.
        return prefs(context).getString(key, defValue);
    }

    public static void SharedPreRemove(Context context) {
        prefs(context).edit().clear().apply();
    }
}

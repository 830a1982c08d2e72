package com.lorverex.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorverex.BaseApplication;

/**
 * The app's settings and the logged-in user, all in one SharedPreferences file. A missing string
 * reads as "", a missing flag as false.
 */
public class SPUtil {

    private static final String SP_NAME = "lorverex";

    private static SharedPreferences getSp() {
        return BaseApplication.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return getSp().getString(key, "");
    }

    public static boolean getBoolean(String key) {
        return getSp().getBoolean(key, false);
    }

    public static void setString(String key, String value) {
        getSp().edit().putString(key, value).apply();
    }

    public static void setBoolean(String key, boolean value) {
        getSp().edit().putBoolean(key, value).apply();
    }

    /**
     * Empties the whole file.
     */
    static void clear() {
        getSp().edit().clear().apply();
    }
}

package com.sky.rider.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Saved settings (token, work_state, mobile, password) in one SharedPreferences file, typed by the
 * value or default given.
 */
public class SpUtil {
    private static final String FILE_NAME = "rider";

    /**
     * Stores an Integer as an int and anything else as its string.
     */
    public static void setParam(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        // Any other type, such as Boolean or Long, is saved as its string, so read it back with a
        // String default.
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes to disk in the background, but an immediate read still sees the new value
        // in memory.
        editor.apply();
    }

    /**
     * Returns an Integer when the default is one, else a String.
     */
    public static Object getParam(Context context, String key, Object defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // The default's type must match how the key was stored: getInt on a key saved as a string
        // throws ClassCastException.
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        }
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }
}

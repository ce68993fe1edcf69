/*
 * Process-wide singleton over one private SharedPreferences file named after the package. Typed
 * getters return fixed defaults for missing keys. Every put or remove commits through apply(),
 * which updates the in-memory values at once and writes to disk in the background.
 */
package com.galdeza.education.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {
    /**
     * Public and not final. getInstance is the only code here that assigns it.
     */
    public static PreferenceHelper instance;
    protected Context context;
    protected SharedPreferences preferences;

    private PreferenceHelper( Context context) {
        this.context = context;
        this.preferences = this.context.getSharedPreferences("com.galdeza.education", Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceHelper getInstance(Context context) {
        if (instance == null) {
            // The application context is stored, so the singleton never holds an Activity. The
            // first caller's context wins, and later arguments are ignored.
            instance = new PreferenceHelper(context.getApplicationContext());
        }
        return instance;
    }

    public String getString(String key) {
        // Missing keys return "", false, 0 or 0L, so a stored empty string, false or zero cannot
        // be told apart from an absent key.
        return preferences.getString(key, "");
    }

    /**
     * The primitive result is boxed, so this never returns null.
     */
    public Boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    /**
     * Use this when a missing key should read as true or as some other default.
     */
    public Boolean getBooleanWithDefault(String key,boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public Long getLong(String key) {
        return preferences.getLong(key, 0);
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void putBoolean(String key, Boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        // apply() returns before the disk write finishes, but reads through this same instance see
        // the new value right away.
        editor.apply();
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * Removing a key makes later getters return their defaults.
     */
    public void remove(String key) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        editor.apply();
    }

}

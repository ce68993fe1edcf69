/*
 * A process-wide singleton over one private SharedPreferences file, with string get, put, remove
 * and contains. getInstance creates it lazily under a class lock and keeps only the application
 * context, so an activity passed in is never retained.
 */
package com.belvaren.galdeza.ad;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AdPrefs {

    public static AdPrefs instance;
    protected SharedPreferences preferences;
    protected Context context;

    public static synchronized AdPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new AdPrefs(context.getApplicationContext());
        }
        return instance;
    }

    private AdPrefs(Context context) {
        this.context = context;
        // This fallback name is used only when the package lookup throws NameNotFoundException;
        // otherwise the file is named after the package.
        String prefName = "ad_sharepreference";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            prefName = pi.packageName;
        } catch (PackageManager.NameNotFoundException e) {}
        this.preferences = this.context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        // A missing key returns "", so an absent key and a stored empty string look the same;
        // contains tells them apart.
        return this.preferences.getString(key, "");
    }

    public synchronized void putString(String key, String value) {
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.putString(key, value);
        // apply writes to disk in the background, but getString sees the new value at once from
        // memory.
        edit.apply();
    }

    public void remove(String key) {
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.remove(key);
        edit.apply();
    }

    public boolean contains(String key) {
        return this.preferences.contains(key);
    }
}

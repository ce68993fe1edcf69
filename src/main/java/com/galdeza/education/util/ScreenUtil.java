/*
 * Thin wrappers over system services. Display metrics give sizes in pixels, with the portrait and
 * landscape forms taken as the shorter and longer side so they hold in either orientation.
 * InputMethodManager hides the keyboard, and LocationManager serves provider checks and the last
 * known fix.
 */
package com.galdeza.education.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Screen sizes in pixels, the soft keyboard, and the location services that screens check. */
public class ScreenUtil {

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    /** The width with the device held upright: the shorter side. */
    public static int getPortraitWidth(Context context) {
        // On a 1080 by 1920 display this gives 1080, whichever way the device is turned.
        return Math.min(getScreenWidth(context), getScreenHeight(context));
    }

    public static int getPortraitHeight(Context context) {
        return Math.max(getScreenWidth(context), getScreenHeight(context));
    }

    public static int getLandscapeWidth(Context context) {
        // Landscape swaps the portrait sides: 1920 wide and 1080 high for the same display.
        return getPortraitHeight(context);
    }

    public static int getLandscapeHeight(Context context) {
        return getPortraitWidth(context);
    }

    public static void hideSoftInput(Activity activity) {
        View focus = activity.getCurrentFocus();
        // Without a focused view there is no window token to hide against, so nothing is done.
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static boolean isGpsEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Checks only GPS, unlike isLocationEnabled.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /** GPS or network location is on. */
    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /** The most recent fix of any enabled provider, or null (also without the location permission). */
    public static Location getLastLocation(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            // Only enabled providers are asked. Each fix's time decides which is newest, so a
            // stale GPS fix loses to a newer network one.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) best = location;
            }
        } catch (SecurityException e) {
            // Thrown when the app lacks location permission.
            return null;
        }
        return best;
    }

    /** Opens the system's location settings, where the user turns location on. */
    public static void handleConfirm(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}

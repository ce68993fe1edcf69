// Stand-in for Vitamio's LibsChecker (not served): the check that Vitamio's native libraries are
// unpacked and loadable before the player is used. No native library is needed here, so the
// libraries always count as present.
package io.vov.vitamio;

import android.app.Activity;

public class LibsChecker {

    /** True when the libraries are there; the real one starts its unpacking screen otherwise. */
    public static boolean checkVitamioLibs(Activity ctx) {
        return true;
    }
}

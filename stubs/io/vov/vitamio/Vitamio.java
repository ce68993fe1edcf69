// Stand-in for Vitamio (not served): the native player library's set-up, which the app calls at start.
package io.vov.vitamio;

public class Vitamio {
    private static int defaultLib;

    /** Picks which of Vitamio's bundled native libraries is loaded; nothing native is loaded here. */
    public static void setVitamioDefaultLib(int lib) {
        defaultLib = lib;
    }
}

package com.belvaren.library;

import android.content.Context;

/**
 * The ad SDK's entry point: one instance a process, set up by init and given up by release.
 */
public class AdUrlConfig {

    private static AdUrlConfig instance;

    private Context context;

    public static synchronized AdUrlConfig getInstance() {
        if (instance == null) {
            instance = new AdUrlConfig();
        }
        return instance;
    }

    /** Drops what the SDK holds for this process; the next getInstance starts anew. */
    public void release(Context context) {
        this.context = null;
        synchronized (AdUrlConfig.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }
}

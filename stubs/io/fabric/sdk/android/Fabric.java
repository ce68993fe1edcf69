// Stand-in for Fabric (not served): starts the kits it is given; nothing is reported anywhere.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Fabric {
    private static Fabric singleton;

    private final List<Kit> kits = new ArrayList<>();

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            singleton = new Fabric();
            for (Kit kit : kits) {
                kit.onStart(context.getApplicationContext());
                singleton.kits.add(kit);
            }
        }
        return singleton;
    }
}

// Stand-in for Crashlytics (not served): a crash reporter that reports to no service.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}

/*
 * A Robolectric shadow for TabHost, and for TabSpec, that defines no methods of its own, so the
 * framework's real tab code builds the indicators and content.
 */
package com.galdeza.education;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * TabHost as the framework has it. Robolectric's own ShadowTabHost puts each tab's indicator on the tab host
 * itself instead of its TabWidget, so the tab bar stays empty and the indicators pile up over the content.
 * Named in robolectric.properties with its TabSpec; with no implementations of their own, the real methods run.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    /**
     * Empty for the same reason, so TabSpec's real indicator methods run.
     */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}

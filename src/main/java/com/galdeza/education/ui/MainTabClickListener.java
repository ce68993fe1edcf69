/*
 * Click handler for the guide page fragment that closes the guide by calling dismissGuide on the
 * hosting activity.
 */
package com.galdeza.education.ui;

import android.view.View;

class MainTabClickListener implements View.OnClickListener {
    final com.galdeza.education.ui.MainActivity.GuidePageFragment fragment;

    MainTabClickListener(com.galdeza.education.ui.MainActivity.GuidePageFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The cast assumes the fragment is attached to a MainActivity; if it is detached, getActivity
     * returns null and the call throws.
     */
    @Override
    public void onClick(View view) {
        ((MainActivity)this.fragment.getActivity()).dismissGuide();
    }
}

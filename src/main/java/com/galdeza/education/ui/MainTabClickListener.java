package com.galdeza.education.ui;

import android.view.View;

class MainTabClickListener implements View.OnClickListener {
    final com.galdeza.education.ui.MainActivity.GuidePageFragment activity;

    MainTabClickListener(com.galdeza.education.ui.MainActivity.GuidePageFragment activity) {
        this.activity = activity;
    }

    /**
     * Assumes the fragment is attached to a MainActivity, because the cast fails otherwise.
     */
    @Override
    public void onClick(View view) {
        ((MainActivity)this.activity.getActivity()).dismissGuide();
    }
}

/*
 * Translates a TabHost tab id into a different name and stores it in the static
 * EducationApplication.currentTab each time the selected tab changes in MainActivity.
 */
package com.galdeza.education.ui;

import android.widget.TabHost;

import com.galdeza.education.application.EducationApplication;

class MainTabChangeListener implements TabHost.OnTabChangeListener {
    final MainActivity activity;

    MainTabChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChanged(String tabId) {
        // Each of the four known ids maps to its own name, e.g. "home" stores "index" and "touch"
        // stores "discovery"; an unknown id leaves currentTab at its previous value.
        switch(tabId) {
            case "config": {
                EducationApplication.currentTab = "my";
                return;
            }
            case "home": {
                EducationApplication.currentTab = "index";
                return;
            }
            case "media": {
                EducationApplication.currentTab = "live";
                return;
            }
            case "touch": {
                EducationApplication.currentTab = "discovery";
                return;
            }
            default:
                break;
        }
    }
}

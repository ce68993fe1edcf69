package com.galdeza.education.ui;

import android.os.Bundle;

import com.galdeza.education.R;
import com.galdeza.education.ui.base.BaseActivity2;
import com.galdeza.education.ui.fragment.ActiveListFragment;

/**
 * 活动中心
 */
public class ActivitiesActivity extends BaseActivity2 {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_more);
        setCustomTitle("活动中心");
        getSupportFragmentManager().beginTransaction().replace(R.id.container, ActiveListFragment.newInstance())
                .commit();
    }
}

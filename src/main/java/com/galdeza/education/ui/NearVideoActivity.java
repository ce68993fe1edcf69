package com.galdeza.education.ui;

import android.os.Bundle;

import com.galdeza.education.R;
import com.galdeza.education.ui.base.BaseActivity2;
import com.galdeza.education.ui.fragment.NearVideoListFragment;

/**
 * 附近的人在看
 */
public class NearVideoActivity extends BaseActivity2 {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_more);

        // Without a title extra, the default title is left unchanged.
        if (getIntent().hasExtra("title")) {
            setCustomTitle(getIntent().getStringExtra("title"));
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.container, NearVideoListFragment.newInstance())
                .commit();
    }
}

/*
 * Shows a "more" list for one category. The optional title extra sets the bar title, and the
 * optional cid extra is passed to a new MoreListFragment placed in the container.
 */
package com.galdeza.education.ui;

import android.os.Bundle;

import com.galdeza.education.R;
import com.galdeza.education.ui.base.BaseActivity2;
import com.galdeza.education.ui.fragment.MoreListFragment;

/**
 * 更多列表
 */
public class MoreListActivity extends BaseActivity2 {
    /**
     * Stays an empty string when no cid extra is given, so the fragment receives "" rather than
     * null.
     */
    private String cid = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_more);

        if (getIntent().hasExtra("title")){
            setCustomTitle(getIntent().getStringExtra("title"));
        }
        if (getIntent().hasExtra("cid")){
            cid = getIntent().getStringExtra("cid");
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.container, MoreListFragment.newInstance(cid))
                .commit();
    }
}

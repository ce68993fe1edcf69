package com.galdeza.education.ui;

import android.os.Bundle;

import com.galdeza.education.R;
import com.galdeza.education.ui.base.BaseActivity2;
import com.galdeza.education.ui.fragment.ClassificationFragment;

/**
 * 分类筛选
 */
public class ClassificationActivity extends BaseActivity2 {
    /**
     * Empty unless the intent carries a cid extra. It is passed to ClassificationFragment as is.
     */
    private String cid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_more);

        if (getIntent().hasExtra("title")) {
            setCustomTitle(getIntent().getStringExtra("title"));
        }
        if (getIntent().hasExtra("cid")) {
            cid = getIntent().getStringExtra("cid");
        }
        // A search channel item gives type, the filter category to preselect, and id, its item.
        // Without one both stay null and every filter starts at its first item.
        getSupportFragmentManager().beginTransaction().replace(R.id.container,
                ClassificationFragment.newInstance(cid, getIntent().getStringExtra("type"), getIntent().getStringExtra("id")))
                .commit();
    }
}

/*
 * Hosts a RecommentListFragment under a title taken from the intent, passing through the intent's
 * JSON string and integer flag; absent extras reach the fragment as an empty string and 0.
 */
package com.galdeza.education.ui;

import android.os.Bundle;

import com.galdeza.education.R;
import com.galdeza.education.ui.base.BaseActivity2;
import com.galdeza.education.ui.fragment.RecommentListFragment;

public class RecommentListActivity extends BaseActivity2 {

    private String jsonData = "";
    private int flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_more);
        if (getIntent().hasExtra("title")) {
            setCustomTitle(getIntent().getStringExtra("title"));
        }
        if (getIntent().hasExtra("flag")) {
            flag = getIntent().getIntExtra("flag", 0);
        }
        if (getIntent().hasExtra("jsonData")) {
            jsonData = getIntent().getStringExtra("jsonData");
        }
        // replace swaps out whatever fragment already sits in the container, so onCreate never
        // stacks two list fragments.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, RecommentListFragment.newInstance(jsonData, flag)).commit();
    }
}

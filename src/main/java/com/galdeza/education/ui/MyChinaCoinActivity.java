/*
 * Shows the points screen. The uid extra, 0 when absent, goes to a new MyChinaCoinFragment placed
 * in the container, and the fragment is kept in a field so it can be reloaded.
 */
package com.galdeza.education.ui;

import android.os.Bundle;

import com.galdeza.education.R;
import com.galdeza.education.ui.base.BaseActivity2;
import com.galdeza.education.ui.fragment.MyChinaCoinFragment;

/**
 * China币
 */

public class MyChinaCoinActivity extends BaseActivity2 {


    private MyChinaCoinFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setCustomTitle("积分");
        int uid = 0;
        if (getIntent().hasExtra("uid")){
            uid = getIntent().getIntExtra("uid",0);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment = MyChinaCoinFragment.newInstance(uid))
                .commit();
    }

    @Override
    protected void onRestart() {
        // Each return from the stopped state reloads the first page; this relies on fragment being
        // assigned during the replace in onCreate.
        super.onRestart();
        fragment.reloadFirstPage();
    }
}

/*
 * Shows the red-packet screen. The uid extra, 0 when absent, goes to a new MyRedPackageFragment
 * placed in the container, and the fragment is kept in a field for reloading.
 */
package com.galdeza.education.ui;

import android.os.Bundle;

import com.galdeza.education.R;
import com.galdeza.education.ui.base.BaseActivity2;
import com.galdeza.education.ui.fragment.MyRedPackageFragment;

/**
 * 红包
 */
public class MyRedPacketActivity extends BaseActivity2 {
    private MyRedPackageFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setCustomTitle("红包");
        int uid = 0;
        if (getIntent().hasExtra("uid")){
            uid = getIntent().getIntExtra("uid",0);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment = MyRedPackageFragment.newInstance(uid))
                .commit();
    }

    @Override
    protected void onRestart() {
        // Each restart reloads the fragment's first page; this relies on fragment being set during
        // the replace in onCreate.
        super.onRestart();
        fragment.reloadFirstPage();
    }
}

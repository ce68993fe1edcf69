/*
 * Shows the member list: it sets the layout and title, then places a new ListVipFragment in the
 * container, and that fragment supplies the list itself.
 */
package com.galdeza.education.ui;

import android.os.Bundle;

import com.galdeza.education.R;
import com.galdeza.education.ui.base.BaseActivity2;
import com.galdeza.education.ui.fragment.ListVipFragment;

/**
 * 会员列表
 */
public class ListVipActivity extends BaseActivity2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liveshow_vip);
        setCustomTitle("会员列表");
        getSupportFragmentManager().beginTransaction().replace(R.id.container, ListVipFragment.newInstance()).commit();
    }
}

/*
 * Opens the recharge screen: after the base setup it reuses the login layout's container, sets the
 * title and replaces the container's content with a new MemberChargeFragment.
 */
package com.galdeza.education.ui;

import android.os.Bundle;

import com.galdeza.education.R;
import com.galdeza.education.ui.base.BaseActivity2;
import com.galdeza.education.ui.fragment.MemberChargeFragment;

/**
 * 充值中心Activtiy
 */

public class MemberChargeActivity extends BaseActivity2 {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setCustomTitle("充值");
        getSupportFragmentManager().beginTransaction().replace(R.id.container, MemberChargeFragment.newInstance())
                .commit();
    }
}

/*
 * Shows the fast access password screen by placing, in the container, a
 * UserFastAccessPasswordFragment built from the optional uid extra.
 */
package com.galdeza.education.ui;

import android.os.Bundle;

import com.galdeza.education.R;
import com.galdeza.education.ui.fragment.UserFastAccessPasswordFragment;

public class UserFastAccessPasswordActivity extends com.galdeza.education.ui.base.BaseActivity2 {

    private String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interact);
        setCustomTitle(getString(R.string.string_fast_access));
        // Without a uid extra, the field stays null and null is passed to the fragment.
        if (getIntent().hasExtra("uid")) {
            uid = getIntent().getStringExtra("uid");
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, UserFastAccessPasswordFragment.newInstance(uid))
                .commit();
    }
}

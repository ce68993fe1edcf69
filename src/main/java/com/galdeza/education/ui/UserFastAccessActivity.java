/*
 * Shows the fast access screen under the fast access title string by putting a new
 * UserFastAccessFragment in the container, replacing any fragment already there.
 */
package com.galdeza.education.ui;

import android.os.Bundle;

import com.galdeza.education.R;
import com.galdeza.education.ui.fragment.UserFastAccessFragment;

public class UserFastAccessActivity extends com.galdeza.education.ui.base.BaseActivity2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interact);
        setCustomTitle(getString(R.string.string_fast_access));
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new UserFastAccessFragment())
                .commit();
    }
}

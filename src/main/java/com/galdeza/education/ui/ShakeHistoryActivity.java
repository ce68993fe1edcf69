/*
 * Shows the shake history by placing a ShakeHistoryFragment in the container view and giving the
 * optional toolbar a back icon.
 */
package com.galdeza.education.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;

import com.galdeza.education.R;
import com.galdeza.education.ui.base.BaseActivity2;
import com.galdeza.education.ui.fragment.ShakeHistoryFragment;

public class ShakeHistoryActivity extends BaseActivity2 {
    @Bind(R.id.shake_toolbar)
    Toolbar mToolbar;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shake_history);

        // replace removes whatever fragment the container already holds, so a single history
        // fragment is shown.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, ShakeHistoryFragment.newInstance())
                .commit();
    }

    @Override
    protected void setupToolbar() {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            mToolbar.setNavigationIcon(R.drawable.video_back);
        }
    }
}

/*
 * Click handler that calls reload() on the BaseLoadFragment it was built with, on each click.
 */
package com.galdeza.education.ui.base;

import android.view.View;

/**
 * Retry Load Click Listener
 *
 */
class RetryClickListener implements View.OnClickListener {
    final BaseLoadFragment fragment;

    RetryClickListener(BaseLoadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.reload();
    }
}

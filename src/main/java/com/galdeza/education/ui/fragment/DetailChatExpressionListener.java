/*
 * Debounced click handler that forwards a click on its bound view to the chat fragment's
 * onShowExpression.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DetailChatExpressionListener extends DebouncingOnClickListener {
    final DetailChatFragment$$ViewBinder binder;
    final DetailChatFragment fragment;

    DetailChatExpressionListener(DetailChatFragment$$ViewBinder binder, DetailChatFragment detailChatFragment) {
        this.binder = binder;
        this.fragment = detailChatFragment;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is not passed on; the fragment's method takes no arguments.
        fragment.onShowExpression();
    }
}

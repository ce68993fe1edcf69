package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StarDetailInputClickListener extends DebouncingOnClickListener {
    final StarDetailFragment$$ViewBinder binder;
    final StarDetailFragment fragment;

    StarDetailInputClickListener(StarDetailFragment$$ViewBinder viewBinder, StarDetailFragment target) {
        binder = viewBinder;
        fragment = target;
    }

    @Override
    public void doClick(View view) {
        fragment.onShowInputView();
    }
}

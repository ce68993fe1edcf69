/*
 * Binds LotterryH5Fragment without a base binder. bind stores the required views container as the
 * main field and attaches click listeners, built from this binder and the target, to the layout
 * and close views. unbind clears only main, because the listeners stay on the views themselves.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class LotterryH5Fragment$$ViewBinder<T extends LotterryH5Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.castView(finder.findRequiredView(source, R.id.views, "field 'main'"), R.id.views, "field 'main'");
    target.main = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.layout, "method 'click'");
    view.setOnClickListener(new LotterryH5ClickListener(this, target));
    view = finder.findRequiredView(source, R.id.close, "method 'close'");
    view.setOnClickListener(new LotterryH5CloseListener(this, target));
  }

  @Override public void unbind(T target) {
    target.main = null;
  }
}

package com.galdeza.education.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;
import com.galdeza.education.ui.base.BaseActivity$$ViewBinder;

public class ExchangeCodeActivity$$ViewBinder<T extends ExchangeCodeActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.result, "field 'result'");
    target.result = finder.castView(view, R.id.result, "field 'result'");
    view = finder.findRequiredView(source, R.id.btn_exchange, "method 'onClick'");
    view.setOnClickListener(new ExchangeCodeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.delete_code, "method 'onClick'");
    view.setOnClickListener(new ExchangeCodeTapListener(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.etCode = null;
    target.result = null;
  }
}

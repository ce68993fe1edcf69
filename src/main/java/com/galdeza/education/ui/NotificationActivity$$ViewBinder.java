package com.galdeza.education.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class NotificationActivity$$ViewBinder<T extends com.galdeza.education.ui.NotificationActivity> extends com.galdeza.education.ui.base.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.notification_list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.notification_list, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.empty_text_null, "field 'empty_text_null'");
    target.empty_text_null = finder.castView(view, R.id.empty_text_null, "field 'empty_text_null'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mListView = null;
    target.empty_text_null = null;
  }
}

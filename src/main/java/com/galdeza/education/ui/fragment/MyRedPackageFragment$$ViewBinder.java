/*
 * Connects the shared coin layout's views to MyRedPackageFragment's fields and click methods,
 * calling the base binder first in both bind and unbind. Only link and exchange get click
 * listeners, and each forwards to a no-argument method: linkClick and exchangeClick. store is
 * bound as a field with no handler. unbind nulls every field set here.
 */
package com.galdeza.education.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galdeza.education.R;
import com.galdeza.education.ui.base.BaseLoadFragment$$ViewBinder;

public class MyRedPackageFragment$$ViewBinder<T extends MyRedPackageFragment> extends BaseLoadFragment$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.link, "field 'link' and method 'linkClick'");
    target.link = finder.castView(view, R.id.link, "field 'link'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.linkClick();
      }
    });
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    // The count id is bound to the field countText, so here the layout id and the field name
    // differ.
    view = finder.findRequiredView(source, R.id.count, "field 'countText'");
    target.countText = finder.castView(view, R.id.count, "field 'countText'");
    view = finder.findRequiredView(source, R.id.detail_title, "field 'detail_title'");
    target.detail_title = finder.castView(view, R.id.detail_title, "field 'detail_title'");
    view = finder.findRequiredView(source, R.id.detail_list, "field 'detail_list'");
    target.detail_list = finder.castView(view, R.id.detail_list, "field 'detail_list'");
    // store gets no listener, unlike the coin screen's binding of the same id.
    view = finder.findRequiredView(source, R.id.store, "field 'store'");
    target.store = finder.castView(view, R.id.store, "field 'store'");
    view = finder.findRequiredView(source, R.id.exchange, "field 'exchange' and method 'exchangeClick'");
    target.exchange = finder.castView(view, R.id.exchange, "field 'exchange'");
    // Debouncing drops a click that arrives while an earlier one is still being dispatched, so one
    // tap starts one RedPackageExchangeActivity.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.exchangeClick();
      }
    });
    // title_layout and headerLayout are plain Views and need no cast.
    view = finder.findRequiredView(source, R.id.title_layout, "field 'title_layout'");
    target.title_layout = view;
    view = finder.findRequiredView(source, R.id.header_layout, "field 'headerLayout'");
    target.headerLayout = view;
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.link = null;
    target.name = null;
    target.countText = null;
    target.detail_title = null;
    target.detail_list = null;
    target.store = null;
    target.exchange = null;
    target.title_layout = null;
    target.headerLayout = null;
  }
}

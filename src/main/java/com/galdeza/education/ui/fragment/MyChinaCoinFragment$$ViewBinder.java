/*
 * Wires the coin screen's layout to MyChinaCoinFragment. bind looks up each required view in
 * source, casts it into the matching target field and attaches click handlers, and unbind clears
 * those same fields. The base binder runs first in both methods, so inherited fields are handled
 * before this class's own. The three clickable views all forward to the single target.onClick,
 * which tells them apart by view id.
 */
package com.galdeza.education.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galdeza.education.R;
import com.galdeza.education.ui.base.BaseLoadFragment$$ViewBinder;

public class MyChinaCoinFragment$$ViewBinder<T extends MyChinaCoinFragment> extends BaseLoadFragment$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so every view listed
    // here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.link, "field 'link' and method 'onClick'");
    target.link = finder.castView(view, R.id.link, "field 'link'");
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being dispatched, so a quick double tap opens one page, not two.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.exchange, "field 'exchange' and method 'onClick'");
    target.exchange = finder.castView(view, R.id.exchange, "field 'exchange'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.store, "field 'store' and method 'onClick'");
    target.store = finder.castView(view, R.id.store, "field 'store'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.count, "field 'count'");
    target.count = finder.castView(view, R.id.count, "field 'count'");
    view = finder.findRequiredView(source, R.id.detail_title, "field 'detail_title'");
    target.detail_title = finder.castView(view, R.id.detail_title, "field 'detail_title'");
    view = finder.findRequiredView(source, R.id.detail_list, "field 'detail_list'");
    target.detail_list = finder.castView(view, R.id.detail_list, "field 'detail_list'");
    // headerLayout is a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.header_layout, "field 'headerLayout'");
    target.headerLayout = view;
  }

  /**
   * Nulling every field bound above lets the fragment drop its references to the views once they
   * are torn down.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
    target.link = null;
    target.exchange = null;
    target.store = null;
    target.name = null;
    target.count = null;
    target.detail_title = null;
    target.detail_list = null;
    target.headerLayout = null;
  }
}

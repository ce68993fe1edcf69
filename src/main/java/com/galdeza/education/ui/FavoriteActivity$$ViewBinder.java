/*
 * Wires FavoriteActivity's layout views into its fields and routes taps on the select-all and
 * delete buttons to the activity's handlers, after the parent binder has bound the base-class
 * fields. unbind clears the same seven fields so the activity no longer holds the views.
 */
package com.galdeza.education.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class FavoriteActivity$$ViewBinder<T extends com.galdeza.education.ui.FavoriteActivity> extends com.galdeza.education.ui.base.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Base-class views are bound by the parent before the ones declared in FavoriteActivity;
    // unbind follows the same order.
    super.bind(finder, target, source);

    // findRequiredView fails with the quoted description if the id is absent, so every id used
    // here must exist in the layout the activity inflates.
    target.listview = finder.castView((View) finder.findRequiredView(source, R.id.listview, "field 'listview'"), R.id.listview, "field 'listview'");
    target.empty = finder.castView((View) finder.findRequiredView(source, R.id.empty, "field 'empty'"), R.id.empty, "field 'empty'");
    View view;
    // One lookup serves both the field and the click listener; the debouncing listener drops taps
    // that follow too closely on one it has just passed on, so rapid taps reach selectAllClick
    // once.
    view = finder.findRequiredView(source, R.id.select_all, "field 'selectAll' and method 'selectAllClick'");
    target.selectAll = finder.castView(view, R.id.select_all, "field 'selectAll'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.selectAllClick();
        }
      });
    view = finder.findRequiredView(source, R.id.delete, "field 'delete' and method 'deleteClick'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.deleteClick();
        }
      });
    target.linearDeleteLayout = finder.castView((View) finder.findRequiredView(source, R.id.linear_delete_layout, "field 'linearDeleteLayout'"), R.id.linear_delete_layout, "field 'linearDeleteLayout'");
    target.swipe_refresh = finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipe_refresh'"), R.id.swipe_refresh, "field 'swipe_refresh'");
    target.empty_Linear = finder.castView((View) finder.findRequiredView(source, R.id.empty_linear, "field 'empty_Linear'"), R.id.empty_linear, "field 'empty_Linear'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling each bound field releases the views on unbind; any field added to bind above also
    // needs clearing here.
    target.listview = null;
    target.empty = null;
    target.selectAll = null;
    target.delete = null;
    target.linearDeleteLayout = null;
    target.swipe_refresh = null;
    target.empty_Linear = null;
  }
}

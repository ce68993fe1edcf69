/*
 * Links HistoryActivity's view fields to the views in its layout and sends two button clicks to
 * its handlers. bind runs the base binder first. It then looks up each id with findRequiredView,
 * which fails if the view is missing, and casts the view to the field's type. unbind clears the
 * same fields after the base unbind, so the activity no longer holds those views.
 */
package com.galdeza.education.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galdeza.education.R;
import com.galdeza.education.ui.base.BaseActivity$$ViewBinder;

public class HistoryActivity$$ViewBinder<T extends HistoryActivity> extends BaseActivity$$ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Fields declared by the base activity are bound before this class's own fields.
    super.bind(finder, target, source);

    View view;
    target.listview = finder.castView(finder.<View>findRequiredView(source, R.id.listview, "field 'listview'"), R.id.listview, "field 'listview'");
    target.empty = finder.castView(finder.<View>findRequiredView(source, R.id.empty, "field 'empty'"), R.id.empty, "field 'empty'");
    // One lookup of select_all serves as both the field and the click source, so the same view is
    // cast and given a listener.
    view = finder.<View>findRequiredView(source, R.id.select_all, "field 'selectAll' and method 'selectAllClick'");
    target.selectAll = finder.castView(view, R.id.select_all, "field 'selectAll'");
    // The debouncing listener drops a second click that arrives before the first is handled, so a
    // quick double tap runs selectAllClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAllClick();
      }
    });
    // The delete button follows the same pattern and sends its clicks to deleteClick.
    view = finder.<View>findRequiredView(source, R.id.delete, "field 'delete' and method 'deleteClick'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteClick();
      }
    });
    target.linearDeleteLayout = finder.castView(finder.<View>findRequiredView(source, R.id.linear_delete_layout, "field 'linearDeleteLayout'"), R.id.linear_delete_layout, "field 'linearDeleteLayout'");
    target.swipe_refresh = finder.castView(finder.<View>findRequiredView(source, R.id.swipe_refresh, "field 'swipe_refresh'"), R.id.swipe_refresh, "field 'swipe_refresh'");
    target.empty_linear = finder.castView(finder.<View>findRequiredView(source, R.id.empty_linear, "field 'empty_linear'"), R.id.empty_linear, "field 'empty_linear'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    // Each field bound above is set to null here, so a field added to bind must also be cleared in
    // this method.
    target.listview = null;
    target.empty = null;
    target.selectAll = null;
    target.delete = null;
    target.linearDeleteLayout = null;
    target.swipe_refresh = null;
    target.empty_linear = null;
  }
}

/*
 * Binds StarDetailFragment's views after the base binder has bound its own fields. Each required
 * view is looked up by id, cast to its field's type and stored on the fragment. The input view
 * also gets a click listener that calls onShowInputView. unbind runs the base unbind first and
 * then nulls the same fields. A missing id makes findRequiredView fail, and the quoted description
 * names the field in that error.
 */
package com.galdeza.education.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galdeza.education.R;
import com.galdeza.education.ui.base.BaseLoadFragment$$ViewBinder;

public class StarDetailFragment$$ViewBinder<T extends StarDetailFragment> extends BaseLoadFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so fields inherited from BaseLoadFragment are set before this
    // class adds its own.
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.home_list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.home_list, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.swipe_refresh, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.input_layout, "field 'input_layout'");
    // input_layout is declared as a plain View, so the found view is stored without a cast.
    target.input_layout = view;
    view = finder.findRequiredView(source, R.id.view_title, "field 'view_title'");
    target.view_title = finder.castView(view, R.id.view_title, "field 'view_title'");
    view = finder.findRequiredView(source, R.id.text_comment, "field 'text_comment'");
    target.text_comment = finder.castView(view, R.id.text_comment, "field 'text_comment'");
    view = finder.findRequiredView(source, R.id.view_more, "field 'view_more'");
    target.view_more = finder.castView(view, R.id.view_more, "field 'view_more'");
    view = finder.findRequiredView(source, R.id.loadmore_progress, "field 'load_progress'");
    target.load_progress = finder.castView(view, R.id.loadmore_progress, "field 'load_progress'");
    view = finder.findRequiredView(source, R.id.input, "field 'input' and method 'onShowInputView'");
    target.input = finder.castView(view, R.id.input, "field 'input'");
    // The debouncing listener collapses rapid repeated taps into one call, so a double tap posts a
    // single EventShowInput.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onShowInputView();
      }
    });
  }

  @Override public void unbind(T target) {
    // Nulling every bound field lets the fragment outlive its view without holding on to the old
    // view tree.
    super.unbind(target);
    target.recyclerView = null;
    target.refreshLayout = null;
    target.input_layout = null;
    target.view_title = null;
    target.text_comment = null;
    target.view_more = null;
    target.load_progress = null;
    target.input = null;
  }
}

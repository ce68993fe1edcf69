/*
 * Connects a DownloadCachingFragment to its inflated layout. bind looks up each required view by
 * id in source, casts it into the matching field of target, and attaches debounced click listeners
 * that forward the select-all and delete buttons to the fragment's handlers. unbind clears those
 * same fields so the fragment keeps no views after its layout is gone. bind must run before the
 * fragment touches any of these fields.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galdeza.education.R;

public class DownloadCachingFragment$$ViewBinder<T extends DownloadCachingFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when an id is missing from the layout, so
    // every id used here must exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.download_list, "field 'downloadList'");
    target.downloadList = finder.castView(view, R.id.download_list, "field 'downloadList'");
    view = finder.findRequiredView(source, R.id.empty, "field 'empty'");
    target.empty = finder.castView(view, R.id.empty, "field 'empty'");
    view = finder.findRequiredView(source, R.id.select_all, "field 'selectAll' and method 'selectAllClick'");
    target.selectAll = finder.castView(view, R.id.select_all, "field 'selectAll'");
    // The debouncing listener drops rapid repeat taps, so one press gives one selectAllClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectAllClick();
      }
    });
    view = finder.findRequiredView(source, R.id.delete, "field 'delete' and method 'deleteClick'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.deleteClick();
      }
    });
    view = finder.findRequiredView(source, R.id.linear_delete_layout, "field 'linearDeleteLayout'");
    target.linearDeleteLayout = finder.castView(view, R.id.linear_delete_layout, "field 'linearDeleteLayout'");
    view = finder.findRequiredView(source, R.id.download_system_info, "field 'downloadSystemInfo'");
    target.downloadSystemInfo = finder.castView(view, R.id.download_system_info, "field 'downloadSystemInfo'");
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views, which are dropped along
   * with the layout.
   */
  @Override public void unbind(T target) {
    target.downloadList = null;
    target.empty = null;
    target.selectAll = null;
    target.delete = null;
    target.linearDeleteLayout = null;
    target.downloadSystemInfo = null;
  }
}

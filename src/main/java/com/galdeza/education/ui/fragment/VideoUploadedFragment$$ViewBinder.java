/*
 * bind and unbind each call the parent's version first, so the base loader's views are bound or
 * cleared together with this fragment's own.
 */
package com.galdeza.education.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galdeza.education.R;
import com.galdeza.education.ui.base.BaseLoadFragment$$ViewBinder;

/**
 * Binds the base loader's views, then the list and the edit bar of fragment_video_uploaded.
 */
public class VideoUploadedFragment$$ViewBinder<T extends VideoUploadedFragment> extends BaseLoadFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binds first, so a view it requires that is missing fails before any field here is
    // set.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.edit_layout, "field 'edit_layout'");
    // edit_layout is kept as a plain View, so no cast is needed; only its visibility is changed.
    target.edit_layout = view;
    // select_all is both a field and the selectAllClick target; delete is a click target only.
    view = finder.findRequiredView(source, R.id.select_all, "field 'select_all' and method 'selectAllClick'");
    target.select_all = finder.castView(view, R.id.select_all, "field 'select_all'");
    view.setOnClickListener(new VideoUploadedSelectAllListener(this, target));
    view = finder.findRequiredView(source, R.id.delete, "method 'deleteClick'");
    // delete has no field; its listener, like select_all's, is built with the binder and target
    // and stays on the view after unbind.
    view.setOnClickListener(new VideoUploadedDeleteListener(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.mRecyclerView = null;
    target.edit_layout = null;
    target.select_all = null;
  }
}

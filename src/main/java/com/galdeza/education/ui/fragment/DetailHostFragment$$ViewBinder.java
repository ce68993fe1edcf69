/*
 * Binds the host fragment's RecyclerView field by id after the base chat binder has bound its own
 * fields, and in unbind clears it after the base class has cleared its own.
 */
package com.galdeza.education.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;
import com.galdeza.education.ui.base.BaseChatFragment$$ViewBinder;

public class DetailHostFragment$$ViewBinder<T extends DetailHostFragment> extends BaseChatFragment$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.recyclerView = null;
  }
}

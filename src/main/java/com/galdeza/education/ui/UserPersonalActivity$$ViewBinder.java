/*
 * Binds the RecyclerView with id lv_personal into the activity's lvPersional field once the base
 * class has bound its own views, and clears that field again on unbind.
 */
package com.galdeza.education.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class UserPersonalActivity$$ViewBinder<T extends com.galdeza.education.ui.UserPersonalActivity> extends com.galdeza.education.ui.base.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // This is a required lookup, so the layout set on the target must contain lv_personal.
    view = finder.findRequiredView(source, R.id.lv_personal, "field 'lvPersional'");
    target.lvPersional = finder.castView(view, R.id.lv_personal, "field 'lvPersional'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.lvPersional = null;
  }
}

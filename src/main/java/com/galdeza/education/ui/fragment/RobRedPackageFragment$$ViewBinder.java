/*
 * Binds RobRedPackageFragment. The views container goes into main, and the layout and close views
 * get click listeners built with the binder and target, for the click and close methods named in
 * their descriptions. unbind clears main only.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class RobRedPackageFragment$$ViewBinder<T extends RobRedPackageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.castView(finder.findRequiredView(source, R.id.views, "field 'main'"), R.id.views, "field 'main'");
    target.main = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.layout, "method 'click'");
    view.setOnClickListener(new RobRedPackageClickListener(this, target));
    view = finder.findRequiredView(source, R.id.close, "method 'close'");
    view.setOnClickListener(new RobRedPackageCloseListener(this, target));
  }

  @Override public void unbind(T target) {
    target.main = null;
  }
}

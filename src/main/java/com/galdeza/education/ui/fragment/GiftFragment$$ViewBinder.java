/*
 * Extends the InteractionFragment binder for GiftFragment. super.bind fills the base class fields
 * first; this binder then binds the gift list container, the success image and layout, and the
 * coin count, and makes the coin area call addChinacoin. unbind clears the base fields through
 * super and then these four.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galdeza.education.R;
import com.galdeza.education.ui.fragment.interacion.InteractionFragment$$ViewBinder;

public class GiftFragment$$ViewBinder<T extends GiftFragment> extends InteractionFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.list_layout, "field 'vLayout'");
    target.vLayout = finder.castView(view, R.id.list_layout, "field 'vLayout'");
    view = finder.findRequiredView(source, R.id.success_view, "field 'success_view'");
    target.success_view = finder.castView(view, R.id.success_view, "field 'success_view'");
    view = finder.findRequiredView(source, R.id.success_layout, "field 'success_layout'");
    // success_layout is declared as a plain View, so it is assigned without a cast.
    target.success_layout = view;
    view = finder.findRequiredView(source, R.id.chinacoin, "field 'chinacoin'");
    target.chinacoin = finder.castView(view, R.id.chinacoin, "field 'chinacoin'");
    // The coin area is only a click target and is kept in no field, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.chinacoin_layout, "method 'addChinacoin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addChinacoin();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.vLayout = null;
    target.success_view = null;
    target.success_layout = null;
    target.chinacoin = null;
  }
}

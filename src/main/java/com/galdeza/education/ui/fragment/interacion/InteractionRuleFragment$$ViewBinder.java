/*
 * Binds InteractionRuleFragment's web container field and sends clicks on click_view to a
 * RuleCloseClickListener made from this binder and the fragment. unbind releases only vWebLayout,
 * since the click view is not stored in a field.
 */
package com.galdeza.education.ui.fragment.interacion;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class InteractionRuleFragment$$ViewBinder<T extends com.galdeza.education.ui.fragment.interacion.InteractionRuleFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.vWebLayout = finder.castView(finder.findRequiredView(source, R.id.web_layout, "field 'vWebLayout'"), R.id.web_layout, "field 'vWebLayout'");
    View view = finder.findRequiredView(source, R.id.click_view, "method 'onClose'");
    view.setOnClickListener(new RuleCloseClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.vWebLayout = null;
  }
}

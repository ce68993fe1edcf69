/*
 * Forwards debounced clicks on a rule view to InteractionCheckFragment.showRule.
 * DebouncingOnClickListener drops a second click that arrives in quick succession, so the rule
 * panel opens only once.
 */
package com.galdeza.education.ui.fragment.interacion;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CheckRuleClickListener extends DebouncingOnClickListener {
  final InteractionCheckFragment$$ViewBinder binder;
  final InteractionCheckFragment fragment;

  CheckRuleClickListener(InteractionCheckFragment$$ViewBinder binder, InteractionCheckFragment fragment) {
    super();
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.showRule();
  }
}

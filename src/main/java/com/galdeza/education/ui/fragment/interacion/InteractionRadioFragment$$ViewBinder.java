/*
 * Attaches InteractionRadioFragment's header views, option list container and rule link, adding
 * them to the fields of InteractionFragment's binder. bind calls super.bind first so the base
 * fragment's views are set before these. findRequiredView fails when an id is missing from the
 * inflated layout. unbind clears every field it set, so the fragment keeps no view references once
 * its view is gone.
 */
package com.galdeza.education.ui.fragment.interacion;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class InteractionRadioFragment$$ViewBinder<T extends com.galdeza.education.ui.fragment.interacion.InteractionRadioFragment> extends com.galdeza.education.ui.fragment.interacion.InteractionFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    target.vIcon = finder.castView(finder.findRequiredView(source, R.id.icon, "field 'vIcon'"), R.id.icon, "field 'vIcon'");
    target.vTitle = finder.castView(finder.findRequiredView(source, R.id.title, "field 'vTitle'"), R.id.title, "field 'vTitle'");
    target.vName = finder.castView(finder.findRequiredView(source, R.id.name, "field 'vName'"), R.id.name, "field 'vName'");
    target.vTime = finder.castView(finder.findRequiredView(source, R.id.time, "field 'vTime'"), R.id.time, "field 'vTime'");
    target.vEndView = finder.findRequiredView(source, R.id.end_view, "field 'vEndView'");
    target.mListLayout = finder.castView(finder.findRequiredView(source, R.id.list_layout, "field 'mListLayout'"), R.id.list_layout, "field 'mListLayout'");
    // A single lookup supplies both the vRule field and the click target. The description string
    // names both, so a missing rule view reports them together.
    View view = finder.findRequiredView(source, R.id.rule, "field 'vRule' and method 'showRule'");
    target.vRule = finder.castView(view, R.id.rule, "field 'vRule'");
    // Rule clicks go to a RadioRuleClickListener built from this binder and the target fragment.
    view.setOnClickListener(new RadioRuleClickListener(this, target));
  }

  @Override public void unbind(T target) {
    // The base fields are released first, then the fields this subclass added.
    super.unbind(target);
    target.vIcon = null;
    target.vTitle = null;
    target.vName = null;
    target.vTime = null;
    target.vEndView = null;
    target.mListLayout = null;
    target.vRule = null;
  }
}

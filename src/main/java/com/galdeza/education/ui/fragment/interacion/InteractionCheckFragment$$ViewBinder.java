/*
 * Attaches the check fragment's rule, title, list and success views to its fields, and sets a
 * click listener on the rule view. The parent binder runs first in both bind and unbind, so the
 * base fragment's close and touch handlers are set up and released as well. unbind clears the same
 * five fields so the fragment holds no views after release.
 */
package com.galdeza.education.ui.fragment.interacion;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class InteractionCheckFragment$$ViewBinder<T extends InteractionCheckFragment> extends InteractionFragment$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails with the given description when the id is missing, so every id
        // bound here must exist in fragment_interaction_check.
        view = (View) finder.findRequiredView(source, R.id.rule, "field 'vRule' and method 'showRule'");
        target.vRule = (TextView) finder.castView(view, R.id.rule, "field 'vRule'");
        view.setOnClickListener(new CheckRuleClickListener(this, target));

        view = (View) finder.findRequiredView(source, R.id.title, "field 'vTitle'");
        target.vTitle = (TextView) finder.castView(view, R.id.title, "field 'vTitle'");

        view = (View) finder.findRequiredView(source, R.id.recyclerview, "field 'vRecyclerView'");
        target.vRecyclerView = (RecyclerView) finder.castView(view, R.id.recyclerview, "field 'vRecyclerView'");
        // success_view and success_layout are plain View fields, so they need no cast step.
        target.success_view = (View) finder.findRequiredView(source, R.id.success_view, "field 'success_view'");
        target.success_layout = (View) finder.findRequiredView(source, R.id.success_layout, "field 'success_layout'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.vRule = null;
        target.vTitle = null;
        target.vRecyclerView = null;
        target.success_view = null;
        target.success_layout = null;
    }
}

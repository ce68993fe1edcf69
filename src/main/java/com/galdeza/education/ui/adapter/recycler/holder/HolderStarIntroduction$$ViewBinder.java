/*
 * Wires HolderStarIntroduction to its layout. bind looks up the two required views by id, casts
 * them into the holder's fields and attaches a click listener to the star_introduction_ll row.
 * unbind clears both fields so the holder no longer references the views.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class HolderStarIntroduction$$ViewBinder<T extends HolderStarIntroduction> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.star_introduction_more_tv, "field 'star_introduction_more_tv'");
    target.star_introduction_more_tv = finder.castView(view, R.id.star_introduction_more_tv, "field 'star_introduction_more_tv'");
    // findRequiredView fails when the id is absent from source, so the layout must contain both
    // views.
    view = finder.findRequiredView(source, R.id.star_introduction_ll, "field 'star_introduction_ll' and method 'onClick'");
    target.star_introduction_ll = finder.castView(view, R.id.star_introduction_ll, "field 'star_introduction_ll'");
    // The same view is both a bound field and the tap target; the listener receives the binder and
    // the holder.
    view.setOnClickListener(new StarIntroductionClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.star_introduction_more_tv = null;
    target.star_introduction_ll = null;
  }
}

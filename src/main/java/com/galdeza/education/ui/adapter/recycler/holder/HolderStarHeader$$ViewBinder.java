/*
 * Binds the avatar, name and popularity views of a HolderStarHeader by id and sends taps on the
 * support button to onClick. unbind clears the three fields, while the button's listener stays.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class HolderStarHeader$$ViewBinder<T extends HolderStarHeader> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.star_head_iv, "field 'star_head_iv'");
    target.star_head_iv = finder.castView(view, R.id.star_head_iv, "field 'star_head_iv'");
    view = finder.findRequiredView(source, R.id.star_name_tv, "field 'star_name_tv'");
    target.star_name_tv = finder.castView(view, R.id.star_name_tv, "field 'star_name_tv'");
    view = finder.findRequiredView(source, R.id.star_popularity_tv, "field 'star_popularity_tv'");
    target.star_popularity_tv = finder.castView(view, R.id.star_popularity_tv, "field 'star_popularity_tv'");
    // star_support_tv is used only as a click target, so no field is assigned for it.
    view = finder.findRequiredView(source, R.id.star_support_tv, "method 'onClick'");
    view.setOnClickListener(new StarHeaderClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.star_head_iv = null;
    target.star_name_tv = null;
    target.star_popularity_tv = null;
  }
}

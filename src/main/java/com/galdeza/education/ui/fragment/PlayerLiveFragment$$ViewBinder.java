/*
 * Connects PlayerLiveFragment's tab bar, pager and its portrait and landscape gift views to their
 * layout views by resource id, on top of the base player binder. bind runs the base bindings first
 * and then looks up each view in source. unbind calls the base and then clears the same six
 * fields, so the two lists must be changed together.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;
import com.galdeza.education.ui.base.BasePlayerFragment$$ViewBinder;

public class PlayerLiveFragment$$ViewBinder<T extends PlayerLiveFragment> extends BasePlayerFragment$$ViewBinder<T> {

  /**
   * findRequiredView fails when an id is missing, so every id used here must exist in the
   * fragment's layout. The two gift layouts are kept as plain View and so need no cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");

    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");

    view = finder.findRequiredView(source, R.id.gift_view_port, "field 'gift_view_port'");
    target.gift_view_port = finder.castView(view, R.id.gift_view_port, "field 'gift_view_port'");

    target.gift_layout_port = finder.findRequiredView(source, R.id.gift_layout_port, "field 'gift_layout_port'");

    view = finder.findRequiredView(source, R.id.gift_view_land, "field 'gift_view_land'");
    target.gift_view_land = finder.castView(view, R.id.gift_view_land, "field 'gift_view_land'");

    target.gift_layout_land = finder.findRequiredView(source, R.id.gift_layout_land, "field 'gift_layout_land'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.tabLayout = null;
    target.viewPager = null;
    target.gift_view_port = null;
    target.gift_layout_port = null;
    target.gift_view_land = null;
    target.gift_layout_land = null;
  }
}

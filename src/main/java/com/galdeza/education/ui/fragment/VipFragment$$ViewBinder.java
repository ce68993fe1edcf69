/*
 * Binds VipFragment's views after the base binder's. Five views are looked up as required and cast
 * into the fragment's fields, and buy_vip, use_record and use_code get debounced listeners that
 * lead to the fragment's onClick. unbind clears the same five fields.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;
import com.galdeza.education.ui.base.BaseLoadFragment$$ViewBinder;

public class VipFragment$$ViewBinder<T extends VipFragment> extends BaseLoadFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // findRequiredView raises an error naming the description when the layout has no such id, so
    // each id here must be in the fragment's layout.
    view = finder.findRequiredView(source, R.id.vip_title, "field 'vipTitle'");
    target.vipTitle = finder.castView(view, R.id.vip_title, "field 'vipTitle'");
    view = finder.findRequiredView(source, R.id.vip_state, "field 'vipState'");
    target.vipState = finder.castView(view, R.id.vip_state, "field 'vipState'");
    view = finder.findRequiredView(source, R.id.vip_coupon, "field 'vipCoupon'");
    target.vipCoupon = finder.castView(view, R.id.vip_coupon, "field 'vipCoupon'");
    view = finder.findRequiredView(source, R.id.price_layout, "field 'priceLayout'");
    target.priceLayout = finder.castView(view, R.id.price_layout, "field 'priceLayout'");
    view = finder.findRequiredView(source, R.id.buy_vip, "field 'buyVip' and method 'onClick'");
    target.buyVip = finder.castView(view, R.id.buy_vip, "field 'buyVip'");
    view.setOnClickListener(new VipFirstClickListener(this, target));
    // use_record and use_code have only a click binding, so unbind has no field of theirs to
    // clear.
    view = finder.findRequiredView(source, R.id.use_record, "method 'onClick'");
    view.setOnClickListener(new VipSecondClickListener(this, target));
    view = finder.findRequiredView(source, R.id.use_code, "method 'onClick'");
    view.setOnClickListener(new VipThirdClickListener(this, target));
  }

  @Override public void unbind(T target) {
    // The base fields are cleared first, then this class's five.
    super.unbind(target);
    target.vipTitle = null;
    target.vipState = null;
    target.vipCoupon = null;
    target.priceLayout = null;
    target.buyVip = null;
  }
}

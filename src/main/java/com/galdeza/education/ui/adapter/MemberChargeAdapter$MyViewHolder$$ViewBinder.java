/*
 * Looks up the five views of MemberChargeAdapter's MyViewHolder by id, casting three of them to
 * their field types. unbind sets all five to null.
 */
package com.galdeza.education.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.galdeza.education.R;

public class MemberChargeAdapter$MyViewHolder$$ViewBinder<T extends MemberChargeAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_icon, "field 'image_icon'");
    target.image_icon = finder.castView(view, R.id.image_icon, "field 'image_icon'");
    // Field and id names differ here and below (charge_price into chargePrice), so the quoted
    // string in a lookup failure names the field, not the id.
    view = finder.findRequiredView(source, R.id.charge_price, "field 'chargePrice'");
    target.chargePrice = finder.castView(view, R.id.charge_price, "field 'chargePrice'");
    view = finder.findRequiredView(source, R.id.charge_pay, "field 'chargePay'");
    target.chargePay = finder.castView(view, R.id.charge_pay, "field 'chargePay'");
    view = finder.findRequiredView(source, R.id.charge_list_divider, "field 'chargeListDivider'");
    target.chargeListDivider = view;
    view = finder.findRequiredView(source, R.id.catalog, "field 'catalog'");
    target.catalog = view;
  }

  @Override public void unbind(T target) {
    target.image_icon = null;
    target.chargePrice = null;
    target.chargePay = null;
    target.chargeListDivider = null;
    target.catalog = null;
  }
}

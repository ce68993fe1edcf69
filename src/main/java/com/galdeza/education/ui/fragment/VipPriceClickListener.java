/*
 * On click, checks VipFragment.checkLogin and, if it passes, shows a VipOrderInfoDialogFragment
 * tagged "order_info" for this price's days and price.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import com.galdeza.education.model.VipMonthPrice;

class VipPriceClickListener implements View.OnClickListener {
  final VipFragment fragment;
  final VipMonthPrice price;

  VipPriceClickListener(VipFragment fragment, VipMonthPrice price) {
    this.fragment = fragment;
    this.price = price;
  }

  @Override public void onClick(View view) {
    if (!fragment.checkLogin()) return;
    // Type "package" plus the fragment's packageId, packageTitle and vip go in alongside the price
    // values.
    VipOrderInfoDialogFragment dialog = VipOrderInfoDialogFragment
        .newInstance("package",fragment.packageId,fragment.packageTitle,price.getDays(),price.getPrice(),fragment.vip);
    dialog.show(fragment.getActivity().getSupportFragmentManager(),"order_info");
  }
}

/*
 * Wires the order info dialog after inflation. It stores the three channel rows and their name and
 * price labels in the fragment, and sets click listeners on each row and on the pay and cancel
 * buttons. unbind nulls the stored fields so the fragment drops its view references.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class VipOrderInfoDialogFragment$$ViewBinder<T extends VipOrderInfoDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws IllegalStateException, naming the description string, when an id is
    // absent, so the layout must contain every id below.
    view = finder.findRequiredView(source, R.id.alipay_price, "field 'alipay_price'");
    target.alipay_price = finder.castView(view, R.id.alipay_price, "field 'alipay_price'");
    view = finder.findRequiredView(source, R.id.weixin_price, "field 'weixin_price'");
    target.weixin_price = finder.castView(view, R.id.weixin_price, "field 'weixin_price'");
    view = finder.findRequiredView(source, R.id.cmcc_price, "field 'cmcc_price'");
    target.cmcc_price = finder.castView(view, R.id.cmcc_price, "field 'cmcc_price'");
    view = finder.findRequiredView(source, R.id.alipay_name, "field 'alipay_name'");
    target.alipay_name = finder.castView(view, R.id.alipay_name, "field 'alipay_name'");
    view = finder.findRequiredView(source, R.id.weixin_name, "field 'weixin_name'");
    target.weixin_name = finder.castView(view, R.id.weixin_name, "field 'weixin_name'");
    view = finder.findRequiredView(source, R.id.cmcc_name, "field 'cmcc_name'");
    target.cmcc_name = finder.castView(view, R.id.cmcc_name, "field 'cmcc_name'");
    // Each channel row gets its own listener class, built with this binder and the target, and is
    // also kept as a field for restyling.
    view = finder.findRequiredView(source, R.id.alipay_layout, "field 'alipay_layout' and method 'onClick'");
    target.alipay_layout = finder.castView(view, R.id.alipay_layout, "field 'alipay_layout'");
    view.setOnClickListener(new OrderInfoRootClickListener(this, target));
    view = finder.findRequiredView(source, R.id.weixin_layout, "field 'weixin_layout' and method 'onClick'");
    target.weixin_layout = finder.castView(view, R.id.weixin_layout, "field 'weixin_layout'");
    view.setOnClickListener(new OrderInfoContentClickListener(this, target));
    view = finder.findRequiredView(source, R.id.cmcc_layout, "field 'cmcc_layout' and method 'onClick'");
    target.cmcc_layout = finder.castView(view, R.id.cmcc_layout, "field 'cmcc_layout'");
    view.setOnClickListener(new OrderInfoActionClickListener(this, target));
    // The buttons are looked up only to attach listeners; no field keeps them.
    view = finder.findRequiredView(source, R.id.btn_pay, "method 'onConfirm'");
    view.setOnClickListener(new OrderInfoConfirmListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'onCancel'");
    view.setOnClickListener(new OrderInfoCancelListener(this, target));
  }

  /**
   * Listeners set in bind stay on their views; only the nine fields are cleared.
   */
  @Override public void unbind(T target) {
    target.alipay_price = null;
    target.weixin_price = null;
    target.cmcc_price = null;
    target.alipay_name = null;
    target.weixin_name = null;
    target.cmcc_name = null;
    target.alipay_layout = null;
    target.weixin_layout = null;
    target.cmcc_layout = null;
  }
}

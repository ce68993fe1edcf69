/*
 * Binds the send-red-package screen's views onto the activity's fields and wires up its three
 * clickable views. bind() runs the base binding first, then looks up each view in source by id,
 * casting it where the field type needs that. The two pay-channel checkboxes and the send button
 * each get their own listener object, built from this binder and the target. unbind() clears the
 * same eight fields after the base unbind, so the activity keeps no view references. Each lookup
 * is required, and the quoted description names the field, and for clickable views the method,
 * involved in a lookup.
 */
package com.galdeza.education.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class SendRedPackageActivity$$ViewBinder<T extends com.galdeza.education.ui.SendRedPackageActivity>
        extends com.galdeza.education.ui.base.BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binding runs first, so the fields it owns are set before this subclass binds
        // its own.
        super.bind(finder, target, source);

        target.layoutWXPay = finder.findRequiredView(source, R.id.layout_wxpay, "field 'layoutWXPay'");
        target.layoutAliPay = finder.findRequiredView(source, R.id.layout_alipay, "field 'layoutAliPay'");
        target.redCount = finder.castView((View) finder.findRequiredView(source, R.id.red_count, "field 'redCount'"), R.id.red_count, "field 'redCount'");
        target.redPrice = finder.castView((View) finder.findRequiredView(source, R.id.red_price, "field 'redPrice'"), R.id.red_price, "field 'redPrice'");
        target.redMsg = finder.castView((View) finder.findRequiredView(source, R.id.red_msg, "field 'redMsg'"), R.id.red_msg, "field 'redMsg'");
        // One local is reused for the three clickable views, so each lookup feeds both its field
        // assignment and its click listener.
        View view;
        view = (View) finder.findRequiredView(source, R.id.check_wxpay, "field 'checkWXPay' and method 'onClick'");
        target.checkWXPay = finder.castView(view, R.id.check_wxpay, "field 'checkWXPay'");
        view.setOnClickListener(new SendRedPackageButtonClickListener(this, target));

        view = (View) finder.findRequiredView(source, R.id.check_alipay, "field 'checkAliPay' and method 'onClick'");
        target.checkAliPay = finder.castView(view, R.id.check_alipay, "field 'checkAliPay'");
        view.setOnClickListener(new SendRedPackageViewClickListener(this, target));

        view = (View) finder.findRequiredView(source, R.id.send_redpackage, "field 'sendRedpackage' and method 'onClick'");
        target.sendRedpackage = finder.castView(view, R.id.send_redpackage, "field 'sendRedpackage'");
        view.setOnClickListener(new SendRedPackageOnClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // The base fields are cleared first; the fields below are the ones bound in bind().
        super.unbind(target);

        target.layoutWXPay = null;
        target.layoutAliPay = null;
        target.redCount = null;
        target.redPrice = null;
        target.redMsg = null;
        target.checkWXPay = null;
        target.checkAliPay = null;
        target.sendRedpackage = null;
    }
}

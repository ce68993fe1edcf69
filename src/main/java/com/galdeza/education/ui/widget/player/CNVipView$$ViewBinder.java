/*
 * Finds each view that CNVipView needs in a source by id, casts it to the field's type, stores it
 * on the target and attaches a click handler to every clickable view. bind must run before
 * CNVipView uses any of these fields. unbind nulls the same fields again so the target no longer
 * holds the views, and the fields must not be used after that. Each handler receives this binder
 * and the target.
 */
package com.galdeza.education.ui.widget.player;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class CNVipView$$ViewBinder<T extends com.galdeza.education.ui.widget.player.CNVipView> implements ButterKnife.ViewBinder<T>
{

  public CNVipView$$ViewBinder()
  {
  }

  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // findRequiredView fails, rather than returning null, when the id is missing from the source,
    // so the layout must contain every id listed here. The string only names the field and method
    // in that failure message.
    target.layoutVipTime = ((View) finder.findRequiredView(source, R.id.layout_vip_time, "field 'layoutVipTime'"));
    // One local view reference is reused for each clickable view: it is looked up, cast into its
    // field, and then given its own handler instance.
    View view = (View) finder.findRequiredView(source, R.id.vip_time_close, "field 'vipTimeClose' and method 'onVipTimeClick'");
    target.vipTimeClose = ((ImageView) finder.castView(view, R.id.vip_time_close, "field 'vipTimeClose'"));
    view.setOnClickListener(new VipTimeClickHandler(this, target));
    view = (View) finder.findRequiredView(source, R.id.vip_time_content, "field 'vipTimeContent' and method 'onVipTimeClick'");
    target.vipTimeContent = ((TextView) finder.castView(view, R.id.vip_time_content, "field 'vipTimeContent'"));
    view.setOnClickListener(new VipTimeClickHandler2(this, target));
    // payOrderTitle gets no listener, so it is only looked up and cast.
    target.payOrderTitle = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.pay_order_title, "field 'payOrderTitle'"), R.id.pay_order_title, "field 'payOrderTitle'"));
    // layoutVip and the other plain View fields are stored without a cast, because
    // findRequiredView already returns a View.
    target.layoutVip = ((View) finder.findRequiredView(source, R.id.layout_vip, "field 'layoutVip' and method 'onVipClick'"));
    target.layoutVip.setOnClickListener(new VipClickHandler2(this, target));
    view = (View) finder.findRequiredView(source, R.id.left_free, "field 'leftFree' and method 'onVipClick'");
    target.leftFree = ((TextView) finder.castView(view, R.id.left_free, "field 'leftFree'"));
    view.setOnClickListener(new VipClickHandler3(this, target));
    view = (View) finder.findRequiredView(source, R.id.use_vip, "field 'useVip' and method 'onVipClick'");
    target.useVip = ((TextView) finder.castView(view, R.id.use_vip, "field 'useVip'"));
    view.setOnClickListener(new VipClickHandler4(this, target));
    target.useVipLayout = ((View) finder.findRequiredView(source, R.id.use_vip_layout, "field 'useVipLayout'"));
    view = (View) finder.findRequiredView(source, R.id.login, "field 'login' and method 'onVipClick'");
    target.login = ((TextView) finder.castView(view, R.id.login, "field 'login'"));
    view.setOnClickListener(new VipClickHandler5(this, target));
    view = (View) finder.findRequiredView(source, R.id.vip_price, "field 'vipPrice' and method 'onVipClick'");
    target.vipPrice = ((TextView) finder.castView(view, R.id.vip_price, "field 'vipPrice'"));
    view.setOnClickListener(new VipClickHandler6(this, target));
    view = (View) finder.findRequiredView(source, R.id.buy_vip, "field 'buyVip' and method 'onVipClick'");
    target.buyVip = ((TextView) finder.castView(view, R.id.buy_vip, "field 'buyVip'"));
    view.setOnClickListener(new VipClickHandler7(this, target));
    target.buyVipLayout = ((View) finder.findRequiredView(source, R.id.buy_vip_layout, "field 'buyVipLayout'"));
    view = (View) finder.findRequiredView(source, R.id.use_code, "field 'useCode' and method 'onVipClick'");
    target.useCode = ((TextView) finder.castView(view, R.id.use_code, "field 'useCode'"));
    view.setOnClickListener(new VipClickHandler8(this, target));
    view = (View) finder.findRequiredView(source, R.id.click_refresh, "field 'clickRefresh' and method 'onVipClick'");
    target.clickRefresh = ((TextView) finder.castView(view, R.id.click_refresh, "field 'clickRefresh'"));
    view.setOnClickListener(new VipClickHandler(this, target));
  }

  @Override
  public void unbind(T target)
  {
    // Clears exactly the fourteen fields that bind sets, so any field added to bind must also be
    // cleared here. Listeners stay attached to the views, because unbind only clears the fields.
    target.layoutVipTime = null;
    target.vipTimeClose = null;
    target.vipTimeContent = null;
    target.payOrderTitle = null;
    target.layoutVip = null;
    target.leftFree = null;
    target.useVip = null;
    target.useVipLayout = null;
    target.login = null;
    target.vipPrice = null;
    target.buyVip = null;
    target.buyVipLayout = null;
    target.useCode = null;
    target.clickRefresh = null;
  }
}

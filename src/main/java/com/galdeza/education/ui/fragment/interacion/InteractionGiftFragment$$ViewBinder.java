/*
 * Binds the gift fragment's two containers and its success views, and wires its close and touch
 * handlers. It implements ViewBinder directly with no parent binder, so every view the fragment
 * uses is looked up here, and all of them are required. unbind clears the five view fields; the
 * listeners stay on the views.
 */
package com.galdeza.education.ui.fragment.interacion;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.galdeza.education.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class InteractionGiftFragment$$ViewBinder<T extends InteractionGiftFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.interaction_view, "field 'vInteraction'");
        target.vInteraction = (LinearLayout) finder.castView(view, R.id.interaction_view, "field 'vInteraction'");
        view = (View) finder.findRequiredView(source, R.id.gift_view, "field 'vGift'");
        target.vGift = (LinearLayout) finder.castView(view, R.id.gift_view, "field 'vGift'");
        view = (View) finder.findRequiredView(source, R.id.success_view, "field 'vSuccess'");
        target.vSuccess = (SimpleDraweeView) finder.castView(view, R.id.success_view, "field 'vSuccess'");
        // success_view_2 is looked up and cast in one expression. success_layout needs no cast
        // because its field is a plain View.
        target.success_view_2 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.success_view_2, "field 'success_view_2'"), R.id.success_view_2, "field 'success_view_2'");
        target.success_layout = (View) finder.findRequiredView(source, R.id.success_layout, "field 'success_layout'");
        // close and layout are required here, unlike the optional close view in
        // InteractionFragment's binder, so fragment_interaction_gift must contain both ids.
        view = (View) finder.findRequiredView(source, R.id.close, "method 'close'");
        view.setOnClickListener(new GiftCloseClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.layout, "method 'onTouch'");
        view.setOnTouchListener(new GiftTouchListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.vInteraction = null;
        target.vGift = null;
        target.vSuccess = null;
        target.success_view_2 = null;
        target.success_layout = null;
    }
}

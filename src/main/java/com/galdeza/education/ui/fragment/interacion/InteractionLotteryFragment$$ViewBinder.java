/*
 * Binds the lottery title and sets click listeners on the back and OK buttons. Both buttons are
 * required in the layout, and both are described as the fragment's single onClick handler. unbind
 * clears only vTitle, because it is the one stored field; the listeners stay on the buttons.
 */
package com.galdeza.education.ui.fragment.interacion;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class InteractionLotteryFragment$$ViewBinder<T extends InteractionLotteryFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.title, "field 'vTitle'");
        target.vTitle = (TextView) finder.castView(view, R.id.title, "field 'vTitle'");
        ((View) finder.findRequiredView(source, R.id.btn_back, "method 'onClick'"))
                .setOnClickListener(new InteractionLotteryClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.btn_ok, "method 'onClick'"))
                .setOnClickListener(new InteractionLotteryOkClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.vTitle = null;
    }
}

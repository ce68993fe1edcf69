/*
 * Wires a HolderMarquee to its layout: bind finds the flipper, the icon and the "more" view by id
 * and stores the first two in the holder's fields, and unbind clears those two fields.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class HolderMarquee$$ViewBinder<T extends HolderMarquee> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.view_marquee, "field 'view_marquee'");
        target.view_marquee = finder.castView(view, R.id.view_marquee, "field 'view_marquee'");
        view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
        target.icon = finder.castView(view, R.id.icon, "field 'icon'");
        // view_more is not stored in any field, so unbind has nothing to clear for it. The
        // listener, built from this binder and the holder, stays on the view.
        view = finder.findRequiredView(source, R.id.view_more, "method 'showMore'");
        view.setOnClickListener(new MarqueeClickListener(this, target));
    }

    @Override
    public void unbind(T target) {

        target.view_marquee = null;
        target.icon = null;
    }
}

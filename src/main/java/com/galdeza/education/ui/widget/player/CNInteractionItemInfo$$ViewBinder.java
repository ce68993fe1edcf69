/*
 * Butter Knife binder for CNInteractionItemInfo that finds the icon, title and click view and
 * gives the click view an InfoClickListener. updateOrientation unbinds and binds again around each
 * reinflation, so these lookups rerun on the new layout.
 */
package com.galdeza.education.ui.widget.player;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galdeza.education.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class CNInteractionItemInfo$$ViewBinder<T extends CNInteractionItemInfo> implements ButterKnife.ViewBinder<T>
{
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        target.vImage = finder.castView((View) finder.findRequiredView(source, R.id.icon, "field 'vImage'"), R.id.icon, "field 'vImage'");
        target.vTitle = finder.castView((View) finder.findRequiredView(source, R.id.message, "field 'vTitle'"), R.id.message, "field 'vTitle'");
        View clickView = (View) finder.findRequiredView(source, R.id.click_view, "field 'vClickView' and method 'onClick'");
        // The binding string names onClick as the click target.
        target.vClickView = finder.castView(clickView, R.id.click_view, "field 'vClickView'");
        clickView.setOnClickListener(new InfoClickListener(this, target));
    }

    @Override public void unbind(T target)
    {
        target.vImage = null;
        target.vTitle = null;
        target.vClickView = null;
    }
}

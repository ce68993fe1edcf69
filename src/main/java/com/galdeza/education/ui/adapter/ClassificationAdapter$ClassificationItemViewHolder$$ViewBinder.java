/*
 * Binds and releases the five views of a ClassificationAdapter item holder. Each id is looked up
 * as optional, so a missing view leaves null in its field instead of failing, but a view of the
 * wrong class still fails in castView. unbind sets the same fields back to null.
 */
package com.galdeza.education.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galdeza.education.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ClassificationAdapter$ClassificationItemViewHolder$$ViewBinder<T extends ClassificationAdapter.ClassificationItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.title = (TextView) finder.castView(((View)finder.findOptionalView(source, R.id.title, null)), R.id.title, "field \'title\'");
        target.sub_title = (TextView) finder.castView(((View)finder.findOptionalView(source, R.id.sub_title, null)), R.id.sub_title, "field \'sub_title\'");
        target.image = (SimpleDraweeView) finder.castView(((View)finder.findOptionalView(source, R.id.image, null)), R.id.image, "field \'image\'");
        target.itemLayout = (LinearLayout) finder.castView(((View)finder.findOptionalView(source, R.id.item_layout, null)), R.id.item_layout, "field \'itemLayout\'");
        target.catalog = (LinearLayout) finder.castView(((View)finder.findOptionalView(source, R.id.catalog, null)), R.id.catalog, "field \'catalog\'");
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is cleared here; keep the two methods in step when fields
        // change.
        target.title = null;
        target.sub_title = null;
        target.image = null;
        target.itemLayout = null;
        target.catalog = null;
    }
}

/*
 * Binds and releases the six views of an ActiveListAdapter row holder. bind looks up each id as a
 * required view and casts it to the field's type, so a missing id or a wrong view class fails
 * during binding with a message naming the field. unbind clears the same fields so the holder
 * stops referencing the views.
 */
package com.galdeza.education.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galdeza.education.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ActiveListAdapter$ActiveListViewHolder$$ViewBinder<T extends ActiveListAdapter.ActiveListViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The quoted field name is used only in the error message, when the lookup or the cast
        // fails.
        target.title = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.title, "field \'title\'"), R.id.title, "field \'title\'");
        target.subTitle = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.subTitle, "field \'subTitle\'"), R.id.subTitle, "field \'subTitle\'");
        target.status = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.status, "field \'status\'"), R.id.status, "field \'status\'");
        target.image = (SimpleDraweeView) finder.castView((View)finder.findRequiredView(source, R.id.image, "field \'image\'"), R.id.image, "field \'image\'");
        target.itemLayout = (LinearLayout) finder.castView((View)finder.findRequiredView(source, R.id.item_layout, "field \'itemLayout\'"), R.id.item_layout, "field \'itemLayout\'");
        target.catalog = (LinearLayout) finder.castView((View)finder.findRequiredView(source, R.id.catalog, "field \'catalog\'"), R.id.catalog, "field \'catalog\'");
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is cleared here, so a field added to one method must also be
        // added to the other.
        target.title = null;
        target.subTitle = null;
        target.status = null;
        target.image = null;
        target.itemLayout = null;
        target.catalog = null;
    }
}

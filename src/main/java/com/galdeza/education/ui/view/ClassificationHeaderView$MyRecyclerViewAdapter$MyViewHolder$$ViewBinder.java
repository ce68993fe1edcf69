/*
 * ButterKnife binder for the category item view holder. bind finds the required
 * classification_header_item view in the source and stores it in the holder's field as a CheckBox.
 * unbind clears that field.
 */
package com.galdeza.education.ui.view;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class ClassificationHeaderView$MyRecyclerViewAdapter$MyViewHolder$$ViewBinder<T extends ClassificationHeaderView.MyRecyclerViewAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws if the id is absent, and castView throws if the view is not a
        // CheckBox. Both errors name the field.
        target.classificationHeaderItem = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.classification_header_item, "field 'classificationHeaderItem'"), R.id.classification_header_item, "field 'classificationHeaderItem'");
    }

    @Override
    public void unbind(T target) {
        target.classificationHeaderItem = null;
    }
}

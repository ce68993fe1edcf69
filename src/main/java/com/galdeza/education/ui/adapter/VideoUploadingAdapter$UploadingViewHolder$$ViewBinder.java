/*
 * Connects an UploadingViewHolder to its row views. bind looks up each required id in source,
 * casts the view to the holder field's type and stores it, then attaches an
 * UploadingHolderClickListener to item_layout. unbind clears those fields. bind must run before
 * the holder reads any view field.
 */
package com.galdeza.education.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class VideoUploadingAdapter$UploadingViewHolder$$ViewBinder<T extends VideoUploadingAdapter.UploadingViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description if an id is missing from the row
        // layout, so the layout must contain all six ids.
        view = finder.findRequiredView(source, R.id.image, "field 'image'");
        target.image = finder.castView(view, R.id.image, "field 'image'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.download_state, "field 'download_state'");
        target.download_state = finder.castView(view, R.id.download_state, "field 'download_state'");
        view = finder.findRequiredView(source, R.id.download_text, "field 'download_text'");
        target.download_text = finder.castView(view, R.id.download_text, "field 'download_text'");
        view = finder.findRequiredView(source, R.id.download_pb, "field 'download_pb'");
        target.download_pb = finder.castView(view, R.id.download_pb, "field 'download_pb'");
        view = finder.findRequiredView(source, R.id.item_layout, "field 'itemLayout' and method 'onClick'");
        // item_layout is kept as a plain View, so it needs no cast before it gets the click
        // listener.
        target.itemLayout = view;
        view.setOnClickListener(new UploadingHolderClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.image = null;
        target.title = null;
        target.download_state = null;
        target.download_text = null;
        target.download_pb = null;
        target.itemLayout = null;
    }
}

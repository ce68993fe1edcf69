/*
 * Copies the views of one download row into a DownloadItemViewHolder and releases them again. bind
 * looks up each required view by id in the source, casts it to the type of the matching field and
 * stores it. The item layout is stored as a plain View and gets a click listener. unbind sets the
 * seven view fields back to null, so they must be bound again before the holder uses them.
 */
package com.galdeza.education.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class DownloadingListAdapter$DownloadItemViewHolder$$ViewBinder<T extends DownloadingListAdapter.DownloadItemViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.checkbox, "field 'deleteCheck'");
        target.deleteCheck = finder.castView(view, R.id.checkbox, "field 'deleteCheck'");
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
        // The description names both the itemLayout field and the itemClick method. The view is
        // stored uncast because the field is declared as a plain View.
        view = finder.findRequiredView(source, R.id.item_layout, "field 'itemLayout' and method 'itemClick'");
        target.itemLayout = view;
        // The listener is built from this binder and the target holder, so each bound row gets its
        // own instance tied to that holder.
        view.setOnClickListener(new DownloadItemClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.deleteCheck = null;
        target.image = null;
        target.title = null;
        target.download_state = null;
        target.download_text = null;
        target.download_pb = null;
        target.itemLayout = null;
    }

}

/*
 * Wires the views of an album row into a HolderAlbumItem. bind looks up each view by id in the
 * source, casts it to the type of the target field and sets an AlbumItemClickListener on the row
 * layout. unbind clears the four view fields so the holder no longer refers to them.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class HolderAlbumItem$$ViewBinder<T extends HolderAlbumItem> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is missing, and
        // castView fails the same way when the view's type does not match the field.
        view = finder.findRequiredView(source, R.id.image, "field \'image\'");
        target.image = finder.castView(view, R.id.image, "field \'image\'");
        view = finder.findRequiredView(source, R.id.title, "field \'title\'");
        target.title = finder.castView(view, R.id.title, "field \'title\'");
        view = finder.findRequiredView(source, R.id.message, "field \'message\'");
        target.message = finder.castView(view, R.id.message, "field \'message\'");
        view = finder.findRequiredView(source, R.id.state_play, "field \'state_play\'");
        target.state_play = finder.castView(view, R.id.state_play, "field \'state_play\'");
        view = finder.findRequiredView(source, R.id.item_layout, "method \'onItemClick\'");
        view.setOnClickListener(
                new AlbumItemClickListener(this, target)
        );
    }

    @Override
    public void unbind(T target) {
        target.image = null;
        target.title = null;
        target.message = null;
        target.state_play = null;
    }

}

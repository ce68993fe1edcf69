/*
 * Fills the three view fields of a ShakeHistoryAdapter row holder, looking up each as a required
 * view and casting it to its field's type. It also attaches a ShakeHistoryClickListener, built
 * from this binder and the holder, to the shake_item_to_info view. unbind nulls the three fields
 * but leaves that click listener set on its view.
 */
package com.galdeza.education.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class ShakeHistoryAdapter$Holder$$ViewBinder<T extends ShakeHistoryAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shake_item_image, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.shake_item_image, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.shake_item_title, "field 'text_title'");
    target.text_title = finder.castView(view, R.id.shake_item_title, "field 'text_title'");
    view = finder.findRequiredView(source, R.id.shake_item_content, "field 'text_content'");
    target.text_content = finder.castView(view, R.id.shake_item_content, "field 'text_content'");
    view = finder.findRequiredView(source, R.id.shake_item_to_info, "method 'onClick'");
    view.setOnClickListener(new ShakeHistoryClickListener(this,target));
  }

  @Override public void unbind(T target) {
    target.mImageView = null;
    target.text_title = null;
    target.text_content = null;
  }
}

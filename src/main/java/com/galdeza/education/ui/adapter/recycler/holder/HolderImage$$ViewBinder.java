/*
 * Binds HolderImage's image and title views and wires taps on the image. Both lookups are
 * required, and unbind clears both fields.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class HolderImage$$ViewBinder<T extends HolderImage> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The image is both a field and the click target, so the listener goes on the same view.
    view = finder.findRequiredView(source, R.id.image, "field 'imageview' and method 'onClick'");
    target.imageview = finder.castView(view, R.id.image, "field 'imageview'");
    view.setOnClickListener(new ImageClickListener(this, target));
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
  }

  @Override
  public void unbind(T target) {
    target.imageview = null;
    target.title = null;
  }
}

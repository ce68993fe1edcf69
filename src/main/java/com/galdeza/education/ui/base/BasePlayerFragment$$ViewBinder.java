/*
 * Binds the empty-state image and the second empty-state text of BasePlayerFragment on top of the
 * player views bound by its parent binder, and clears them again on unbind.
 */
package com.galdeza.education.ui.base;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galdeza.education.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class BasePlayerFragment$$ViewBinder<T extends BasePlayerFragment> extends BaseLoadPlayerFragment$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // Required lookup: a layout lacking R.id.empty_image or R.id.empty_text_tag fails binding,
    // with the quoted field name in the error.
    view = finder.findRequiredView(source, R.id.empty_image, "field 'empty_image'");
    target.empty_image = finder.castView(view, R.id.empty_image, "field 'empty_image'");
    // The id empty_text_tag fills the field empty_text2.
    view = finder.findRequiredView(source, R.id.empty_text_tag, "field 'empty_text2'");
    target.empty_text2 = finder.castView(view, R.id.empty_text_tag, "field 'empty_text2'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.empty_image = null;
    target.empty_text2 = null;
  }
}

/*
 * Binds LocalMediaPlayerActivity's mediaPlayer field to the required mediaPlayer view after the
 * base binder runs, and clears the field after the base unbind.
 */
package com.galdeza.education.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;
import com.galdeza.education.ui.base.BaseActivity$$ViewBinder;

public class LocalMediaPlayerActivity$$ViewBinder<T extends LocalMediaPlayerActivity> extends BaseActivity$$ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    target.mediaPlayer = finder.castView(finder.<View>findRequiredView(source, R.id.mediaPlayer, "field 'mediaPlayer'"), R.id.mediaPlayer, "field 'mediaPlayer'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.mediaPlayer = null;
  }
}

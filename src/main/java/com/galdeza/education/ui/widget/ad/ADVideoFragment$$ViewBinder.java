/*
 * Binds ADVideoFragment's time label and video view from the inflated layout, and routes clicks on
 * the click view through a debouncing ViewBinderClickListener to the fragment's onClick. unbind
 * clears the two view fields.
 */
package com.galdeza.education.ui.widget.ad;

import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class ADVideoFragment$$ViewBinder<T extends ADVideoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required; the description string names the member that gets reported if the
    // id is missing.
    view = finder.findRequiredView(source, R.id.time, "field 'vTime'");
    target.vTime = finder.castView(view, R.id.time, "field 'vTime'");
    view = finder.findRequiredView(source, R.id.video, "field 'vVideo'");
    target.vVideo = finder.castView(view, R.id.video, "field 'vVideo'");
    view = finder.findRequiredView(source, R.id.click, "method 'onClick'");
    view.setOnClickListener(new ViewBinderClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.vTime = null;
    target.vVideo = null;
  }
}

/*
 * Binds and clears the two player views of BaseLoadPlayerFragment, after the parent binder has
 * handled the fields of BaseLoadFragment.
 */
package com.galdeza.education.ui.base;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;
import com.galdeza.education.ui.widget.player.CNMediaPlayer;

public class BaseLoadPlayerFragment$$ViewBinder<T extends BaseLoadPlayerFragment> extends BaseLoadFragment$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // Optional lookup: a layout without R.id.mediaplayer or R.id.other leaves the field null
    // instead of failing, which is why the fragment null-checks both.
    view = finder.findOptionalView(source, R.id.mediaplayer, null);
    target.mMediaPlayer = finder.castView(view, R.id.mediaplayer, "field 'mMediaPlayer'");
    view = finder.findOptionalView(source, R.id.other, null);
    target.mOtherView = view;
  }

  @Override public void unbind(T target) {
    // Parent fields are cleared first, then these two.
    super.unbind(target);

    target.mMediaPlayer = null;
    target.mOtherView = null;
  }
}

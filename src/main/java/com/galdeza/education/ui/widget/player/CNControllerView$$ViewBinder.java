/*
 * Connects a CNControllerView to the views of the controller layout it currently holds. bind looks
 * up each id through the finder, stores the cast view in the matching field, and attaches a
 * listener that forwards clicks or switch changes to the target's handler methods. Every lookup is
 * optional, so an id missing from the current layout leaves its field null and gets no listener.
 * CNControllerView calls ButterKnife.unbind before inflating a new layout and ButterKnife.bind
 * after it, so unbind clears the same fields before bind points them at the new views.
 */
package com.galdeza.education.ui.widget.player;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class CNControllerView$$ViewBinder<T extends CNControllerView>
    implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findOptionalView returns null instead of failing when the layout lacks the id; castView then
    // stores that null in the field, and the null check below skips the listener.
    view = finder.findOptionalView(source, R.id.play, null);
    target.btn_play = finder.castView(view, R.id.play, "field 'btn_play'");
    if (view != null) {
      // The debouncing listener ignores a click that arrives too soon after another, so a quick
      // double tap runs the handler once.
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View view) {
          // castParam checks that the clicked view is an ImageButton before handing it over; the
          // strings only describe the call in the error raised if the cast fails.
          target.onPlayBtnClick(finder.<android.widget.ImageButton>castParam(view, "doClick", 0, "onPlayBtnClick", 0));
        }
      });
    }
    view = finder.findOptionalView(source, R.id.title, null);
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findOptionalView(source, R.id.favorite, null);
    target.favorite = finder.castView(view, R.id.favorite, "field 'favorite'");
    // Each optional view gets the same pattern: store the field, then attach a listener only when
    // the view exists.
    if (view != null) {
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View view) {
          target.onFavoriteClick(finder.<android.widget.ImageButton>castParam(view, "doClick", 0, "onFavoriteClick", 0));
        }
      });
    }
    view = finder.findOptionalView(source, R.id.download, null);
    target.download = finder.castView(view, R.id.download, "field 'download'");
    if (view != null) {
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View view) {
          target.onDownloadClick(finder.<android.widget.ImageButton>castParam(view, "doClick", 0, "onDownloadClick", 0));
        }
      });
    }
    view = finder.findOptionalView(source, R.id.current_time, null);
    target.current_time = finder.castView(view, R.id.current_time, "field 'current_time'");
    view = finder.findOptionalView(source, R.id.duration_time, null);
    target.duration_time = finder.castView(view, R.id.duration_time, "field 'duration_time'");
    view = finder.findOptionalView(source, R.id.video_progressbar, null);
    target.mSeekBar = finder.castView(view, R.id.video_progressbar, "field 'mSeekBar'");
    view = finder.findOptionalView(source, R.id.resolution, null);
    target.mResoltionBtn = finder.castView(view, R.id.resolution, "field 'mResoltionBtn'");
    if (view != null) {
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View view) {
          target.onShowResolution(finder.<android.widget.Button>castParam(view, "doClick", 0, "onShowResolution", 0));
        }
      });
    }
    view = finder.findOptionalView(source, R.id.videos, null);
    target.mVideosBtn = finder.castView(view, R.id.videos, "field 'mVideosBtn'");
    if (view != null) {
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View view) {
          target.onShowVideos(finder.<android.widget.Button>castParam(view, "doClick", 0, "onShowVideos", 0));
        }
      });
    }
    view = finder.findOptionalView(source, R.id.barrage, null);
    target.mBarrage = finder.castView(view, R.id.barrage, "field 'mBarrage'");
    // The barrage switch uses a checked-change listener instead of a click listener, so the
    // handler runs on every state change, including ones made by setChecked in code; the checked
    // flag is not passed and the handler reads the state from the switch itself.
    if (view != null) {
      ((android.widget.CompoundButton) view).setOnCheckedChangeListener(
          new android.widget.CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(android.widget.CompoundButton view,
                final boolean checked) {
              target.onBarrageSwitch(finder.<android.support.v7.widget.SwitchCompat>castParam(view, "onCheckedChanged", 0, "onBarrageSwitch", 0));
            }
          });
    }
    view = finder.findOptionalView(source, R.id.edit_message, null);
    target.edit_message = finder.castView(view, R.id.edit_message, "field 'edit_message'");
    if (view != null) {
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View view) {
          // showEditText takes no parameter, so there is no castParam step here.
          target.showEditText();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.topic, null);
    target.vTopic = finder.castView(view, R.id.topic, "field 'vTopic'");
    if (view != null) {
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View view) {
          target.showTopic();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.related, null);
    target.vRelated = finder.castView(view, R.id.related, "field 'vRelated'");
    if (view != null) {
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View view) {
          target.onShowRelated();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.series, null);
    target.vSeries = finder.castView(view, R.id.series, "field 'vSeries'");
    if (view != null) {
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View view) {
          target.onShowSeries();
        }
      });
    }
    // The back, share and screen-change views get listeners but have no fields, so unbind has
    // nothing to clear for them.
    view = finder.findOptionalView(source, R.id.btn_back, null);
    if (view != null) {
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View view) {
          target.onBackPress();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.share, null);
    if (view != null) {
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View view) {
          target.onShareClick(finder.<android.widget.ImageButton>castParam(view, "doClick", 0, "onShareClick", 0));
        }
      });
    }
    view = finder.findOptionalView(source, R.id.screen_change, null);
    if (view != null) {
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View view) {
          target.onScreenChange();
        }
      });
    }
    // The three section containers are collected into one list, which the target uses to read and
    // change the visibility of the controls as a whole.
    target.mViewGroups = ButterKnife.Finder.listOf(
        finder.<android.view.View>findOptionalView(source, R.id.top_layout, "field 'mViewGroups'"),
        finder.<android.view.View>findOptionalView(source, R.id.bottom_layout, "field 'mViewGroups'"),
        finder.<android.view.View>findOptionalView(source, R.id.right_layout, "field 'mViewGroups'")
    );
  }

  /**
   * Nulls every field that bind assigned, so views of a removed layout are not kept or used
   * through the target.
   */
  @Override
  public void unbind(T target) {
    target.btn_play = null;
    target.title = null;
    target.favorite = null;
    target.download = null;
    target.current_time = null;
    target.duration_time = null;
    target.mSeekBar = null;
    target.mResoltionBtn = null;
    target.mVideosBtn = null;
    target.mBarrage = null;
    target.edit_message = null;
    target.vTopic = null;
    target.vRelated = null;
    target.vSeries = null;
    target.mViewGroups = null;
  }

}

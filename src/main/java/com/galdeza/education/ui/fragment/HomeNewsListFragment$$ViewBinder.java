/*
 * Looks up the views of a HomeNewsListFragment by resource id, stores them in its fields and
 * attaches two click listeners, then clears those fields again on unbind. bind runs the parent
 * binder first, so the base-class views are set before this class's own, and unbind likewise calls
 * the parent before nulling its own fields. Each lookup goes through findRequiredView, which fails
 * when the id is absent from the layout, so every id listed here must exist in the inflated view.
 */
package com.galdeza.education.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galdeza.education.R;
import com.galdeza.education.ui.base.BaseLoadPlayerFragment$$ViewBinder;
import com.galdeza.education.ui.view.SmallVideoImageView;
import com.galdeza.education.ui.view.VideoListRecyclerView;
import com.galdeza.education.ui.view.VideoParentLayout;

public class HomeNewsListFragment$$ViewBinder<T extends HomeNewsListFragment> extends BaseLoadPlayerFragment$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The quoted description is used only in the failure message, naming the field or method whose
    // view could not be found or cast.
    view = finder.findRequiredView(source, R.id.list, "field 'listView'");
    target.listView = finder.castView(view, R.id.list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.video_parent_layout, "field 'videoParentLayout'");
    target.videoParentLayout = finder.castView(view, R.id.video_parent_layout, "field 'videoParentLayout'");
    view = finder.findRequiredView(source, R.id.video_layout, "field 'videoLayout'");
    target.videoLayout = finder.castView(view, R.id.video_layout, "field 'videoLayout'");
    view = finder.findRequiredView(source, R.id.small_video_surface_layout, "field 'smallVideoSurfaceLayout'");
    target.smallVideoSurfaceLayout = finder.castView(view, R.id.small_video_surface_layout, "field 'smallVideoSurfaceLayout'");
    view = finder.findRequiredView(source, R.id.closeSmallVideo, "field 'closeSmallVideo' and method 'closeSmallVideoClick'");
    target.closeSmallVideo = finder.castView(view, R.id.closeSmallVideo, "field 'closeSmallVideo'");
    // The listener goes on the same view that was just cast into closeSmallVideo, and it is built
    // with both this binder and the target fragment.
    view.setOnClickListener(new HomeNewsCloseClickListener(this, target));
    view = finder.findRequiredView(source, R.id.scrollToCurrent, "field 'scrollToCurrent'");
    target.scrollToCurrent = finder.castView(view, R.id.scrollToCurrent, "field 'scrollToCurrent'");
    view = finder.findRequiredView(source, R.id.play_pause, "field 'playPause'");
    target.playPause = finder.castView(view, R.id.play_pause, "field 'playPause'");
    view = finder.findRequiredView(source, R.id.search_layout, "field 'searchLayout'");
    target.searchLayout = finder.castView(view, R.id.search_layout, "field 'searchLayout'");
    view = finder.findRequiredView(source, R.id.classification_layout, "field 'classification_layout'");
    target.classification_layout = finder.castView(view, R.id.classification_layout, "field 'classification_layout'");
    view = finder.findRequiredView(source, R.id.search_text, "field 'search_text'");
    target.search_text = finder.castView(view, R.id.search_text, "field 'search_text'");
    // search_btn gets only a click listener; no field on the fragment holds this view, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.search_btn, "method 'onClick'");
    view.setOnClickListener(new HomeNewsClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Only the fields are nulled here; the click listeners attached in bind stay on their views.
    target.listView = null;
    target.swipeRefreshLayout = null;
    target.videoParentLayout = null;
    target.videoLayout = null;
    target.smallVideoSurfaceLayout = null;
    target.closeSmallVideo = null;
    target.scrollToCurrent = null;
    target.playPause = null;
    target.searchLayout = null;
    target.classification_layout = null;
    target.search_text = null;
  }
}

/*
 * Binds the media player's child views to the player's fields after the base-class binder has run,
 * and clears them again on unbind. Each required view is looked up by resource ID and cast to its
 * field's type, and a missing one fails the bind. The back button is optional: it gets a click
 * listener only when the layout contains it.
 */
package com.galdeza.education.ui.widget.player;

import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galdeza.education.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belvaren.galdeza.cutad.CutAdView;
import com.belvaren.galdeza.videoImageAd.ADVideoImageView;
import com.belvaren.galdeza.videoad.ADVideoView;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * T is bounded by CNMediaPlayer, so this binder only writes fields that the player declares.
 */
public class CNMediaPlayer$$ViewBinder<T extends CNMediaPlayer> extends CNBaseMediaPlayer$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so the inherited views are set before any of the player's own
    // views are looked up.
    super.bind(finder, target, source);
    View view;
    // The description string names the field, so a failed lookup says which binding broke.
    view = finder.findRequiredView(source, R.id.info, "field 'mInfoView'");
    target.mInfoView = finder.castView(view, R.id.info, "field 'mInfoView'");
    view = finder.findRequiredView(source, R.id.controller, "field 'mController'");
    target.mController = finder.castView(view, R.id.controller, "field 'mController'");
    view = finder.findRequiredView(source, R.id.touch_view, "field 'mTouchView'");
    target.mTouchView = finder.castView(view, R.id.touch_view, "field 'mTouchView'");
    view = finder.findRequiredView(source, R.id.danmaku, "field 'mDanmakuView'");
    target.mDanmakuView = finder.castView(view, R.id.danmaku, "field 'mDanmakuView'");
    view = finder.findRequiredView(source, R.id.interaction_item_info, "field 'interaction_item_info'");
    target.interaction_item_info = finder.castView(view, R.id.interaction_item_info, "field 'interaction_item_info'");
    view = finder.findRequiredView(source, R.id.layout_vipView, "field 'cnVipView'");
    target.cnVipView = finder.castView(view, R.id.layout_vipView, "field 'cnVipView'");
    view = finder.findRequiredView(source, R.id.advideoview, "field 'adVideoView'");
    target.adVideoView = finder.castView(view, R.id.advideoview, "field 'adVideoView'");
    view = finder.findRequiredView(source, R.id.video_pause_ad, "field 'adVideoPauseView'");
    target.adVideoPauseView = finder.castView(view, R.id.video_pause_ad, "field 'adVideoPauseView'");
    view = finder.findRequiredView(source, R.id.video_ad_image, "field 'video_ad_view'");
    target.video_ad_view = finder.castView(view, R.id.video_ad_image, "field 'video_ad_view'");
    view = finder.findRequiredView(source, R.id.cut_ad_view, "field 'vCutAd'");
    target.vCutAd = finder.castView(view, R.id.cut_ad_view, "field 'vCutAd'");
    // The back button may be missing from the layout, so it is looked up as optional and then only
    // wired when found.
    view = finder.findOptionalView(source, R.id.btn_back, null);
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    if (view != null) {
      // DebouncingOnClickListener drops clicks that follow too quickly after one another, so rapid
      // taps on back call onBackPress once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBackPress();
        }
      });
    }
  }

  @Override
  public void unbind(T target) {
    // Nulling every field after the base unbind leaves no references from the player to the views
    // it had bound.
    super.unbind(target);
    target.mInfoView = null;
    target.mController = null;
    target.mTouchView = null;
    target.mDanmakuView = null;
    target.interaction_item_info = null;
    target.cnVipView = null;
    target.adVideoView = null;
    target.adVideoPauseView = null;
    target.video_ad_view = null;
    target.vCutAd = null;
    target.btnBack = null;
  }
}

/*
 * Handles a click on one banner page: it looks up the Program for its fixed position and opens
 * that program's screen through ActivityLauncher.startProgram.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;
import android.view.ViewGroup;

import com.galdeza.education.model.Program;
import com.galdeza.education.util.ActivityLauncher;

/**
 * Position indexes into the holder's banners list at click time.
 */
class BannerItemClickListener implements View.OnClickListener {
  final int position;
  final ViewGroup parent;
  final HolderBanner.BannerPagerAdapter adapter;

  BannerItemClickListener(HolderBanner.BannerPagerAdapter adapter1, ViewGroup parent1, int position1) {
    this.adapter = adapter1;
    this.parent = parent1;
    this.position = position1;
  }

  @Override
  public void onClick(View v) {
    Program program = adapter.holder.banners.get(position);
    // The context comes from the pager's parent view, because the listener keeps no context of its
    // own.
    ActivityLauncher.startProgram(parent.getContext(), program);
  }
}

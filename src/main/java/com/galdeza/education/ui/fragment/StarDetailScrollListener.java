/*
 * On every scroll of the star detail list, posts the list's layout manager to the default
 * EventBus; scroll-state changes only pass through to the base class.
 */
package com.galdeza.education.ui.fragment;

import android.support.v7.widget.RecyclerView;

import de.greenrobot.event.EventBus;

class StarDetailScrollListener extends RecyclerView.OnScrollListener {
    final StarDetailFragment fragment;

    StarDetailScrollListener(StarDetailFragment target) {
        fragment = target;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The cast requires a LinearLayoutManager; any other layout manager throws
        // ClassCastException here.
        android.support.v7.widget.LinearLayoutManager layoutManager = (android.support.v7.widget.LinearLayoutManager) recyclerView.getLayoutManager();
        // The event is the LinearLayoutManager object itself, so subscribers whose event parameter
        // matches that type receive it.
        EventBus.getDefault().post(layoutManager);
    }
}

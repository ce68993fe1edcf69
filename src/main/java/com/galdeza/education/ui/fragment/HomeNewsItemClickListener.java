/*
 * Opens the classification screen for a tapped item, passing the news list fragment's channel id
 * and title and the item stored as the view's tag.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

import com.galdeza.education.model.SearchChannelItem;
import com.galdeza.education.util.ActivityLauncher;

class HomeNewsItemClickListener implements View.OnClickListener {

    final HomeNewsListFragment fragment;

    HomeNewsItemClickListener(HomeNewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A tag of any other type makes this cast throw.
        SearchChannelItem item = (SearchChannelItem) v.getTag();
        ActivityLauncher.startClassification(fragment.getActivity(), fragment.channelId, fragment.channelTitle, item);
    }
}

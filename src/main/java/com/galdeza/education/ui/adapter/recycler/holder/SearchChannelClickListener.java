/*
 * Opens the classification screen for a clicked search channel entry. It passes the holder's
 * search category and subtitle, plus the channel item stored as the clicked view's tag.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;

import com.galdeza.education.model.SearchChannelItem;
import com.galdeza.education.util.ActivityLauncher;

class SearchChannelClickListener implements View.OnClickListener {
    final HolderSearch holder;

    SearchChannelClickListener(HolderSearch holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The tag must hold a SearchChannelItem; any other tag type throws ClassCastException, and
        // a null tag is passed on as null.
        SearchChannelItem searchChannelItem = (SearchChannelItem) v.getTag();
        ActivityLauncher.startClassification(
                holder.getContext(),
                holder.searchCategory,
                holder.searchSubtitle,
                searchChannelItem
        );
    }
}

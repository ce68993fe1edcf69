/*
 * Adds a footer row after the items of the program detail list and loads more comments when that
 * last row is bound. The footer is always fragment.footerItem, whose text the comment callbacks
 * set.
 */
package com.galdeza.education.ui.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.galdeza.education.ui.adapter.recycler.DetailAdapter;
import com.galdeza.education.ui.adapter.recycler.RecyclerItem;

class PlayerProgramAdapter extends DetailAdapter {

    final PlayerProgramFragment fragment;

    PlayerProgramAdapter(PlayerProgramFragment detailFragment, Context context) {
        super(context);
        this.fragment = detailFragment;
    }

    @Override
    public RecyclerItem getItem(final int position) {
        return getItemOrFooter(position);
    }

    public RecyclerItem getItemOrFooter(final int position) {
        // Positions 0 to size-1 are real items. The index one past them is the footer: with 5
        // items, position 5 returns footerItem.
        if (position == items.size()) {
            return fragment.footerItem;
        } else {
            return super.getItem(position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        int itemCount = getItemCount();
        // Binding the last row, the footer when items exist, requests the next comment page. This
        // is how scrolling to the end loads more.
        if (position == itemCount - 1) {
            fragment.loadMoreComments();
        }
    }

    // one extra row for the footer when there are items
    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        return count > 0 ? count + 1 : 0;
    }
}

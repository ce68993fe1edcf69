/*
 * Handles a click on one star-recommend list entry. It reads the adapter item at its fixed
 * position and sends the item's doc id, title, media id, room id, type and pos, together with the
 * holder's item view, to the adapter's listener.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class StarRecommendItemClickListener implements View.OnClickListener{
    final HolderStarRecommend.StarRecommendAdapter adapter;
    final RecyclerView.ViewHolder viewHolder;
    final int position;

    StarRecommendItemClickListener(HolderStarRecommend.StarRecommendAdapter starRecommendAdapter, RecyclerView.ViewHolder viewHolder1, int position1) {
        this.adapter = starRecommendAdapter;
        this.viewHolder = viewHolder1;
        this.position = position1;
    }

    @Override
    public void onClick(View v) {
        // getItem is called at click time for each value, so the values come from whatever item is
        // at that position now. A null adapter listener throws NullPointerException.
        adapter.listener.onItemClick(viewHolder.itemView,adapter.getItem(position).getDocID(),adapter.getItem(position).getTitle(), adapter.getItem(position).getMediaId(),adapter.getItem(position).getRoomId(),adapter.getItem(position).getType(),adapter.getItem(position).getPos());
    }
}

/*
 * ItemClickListener that starts PlayerActivity for a tapped star-recommend item, passing each of
 * the item's ids and fields as string extras.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.content.Intent;
import android.view.View;

import com.galdeza.education.ui.PlayerActivity;

class StarRecommendPlayListener implements HolderStarRecommend.StarRecommendAdapter.ItemClickListener {
    final HolderStarRecommend holder;

    StarRecommendPlayListener(HolderStarRecommend holder1) {
        this.holder = holder1;
    }

    @Override
    public void onItemClick(View itemView, String docId,String title,String mediaId,String roomId,String type,String pos) {
        Intent intent ;
        intent = new Intent(holder.context, PlayerActivity.class);
        // NEW_TASK is added because holder.context may not be an Activity, and starting an
        // activity from a non-Activity context requires this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // These extra keys (docID, title, mediaID, roomID, type, pos) must match the keys
        // PlayerActivity reads.
        intent.putExtra("docID", docId);
        intent.putExtra("title", title);
        intent.putExtra("mediaID", mediaId);
        intent.putExtra("roomID", roomId);
        intent.putExtra("type", type);
        intent.putExtra("pos", pos);
        holder.context.startActivity(intent);
    }
}

/*
 * Builds the rows of a detail page by reusing HomeAdapter's list and type lookup while replacing
 * both of its holder methods with codes 21 to 29 and 61. Each code has its own layout, holder
 * class and item subclass, and the bind step casts the item to that subclass. Neither override
 * calls super, so HomeAdapter's own codes are not handled here. While binding, the adapter records
 * the position of the page-title row, so refreshPageTitle can redraw just that row later without
 * refreshing the whole list.
 */
package com.galdeza.education.ui.adapter.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galdeza.education.R;
import com.galdeza.education.ui.adapter.recycler.item.CommentItem;
import com.galdeza.education.ui.adapter.recycler.item.ProgramGroupItem;
import com.galdeza.education.ui.adapter.recycler.item.SpacerItem;
import com.galdeza.education.ui.adapter.recycler.item.TextItem;
import com.galdeza.education.ui.adapter.recycler.item.VodDetailItem;
import com.galdeza.education.ui.adapter.recycler.item.VodItem;
import com.galdeza.education.ui.adapter.recycler.item.VodListItem;
import com.galdeza.education.ui.adapter.recycler.item.FeaturedProgramItem;
import com.galdeza.education.ui.adapter.recycler.item.SeriesGroupItem;
import com.galdeza.education.ui.adapter.recycler.item.TitleSubtitleItem;
import com.galdeza.education.ui.adapter.recycler.holder.BaseRecyclerHolder;
import com.galdeza.education.ui.adapter.recycler.holder.HolderDetailAlbum;
import com.galdeza.education.ui.adapter.recycler.holder.HolderDetailComment;
import com.galdeza.education.ui.adapter.recycler.holder.HolderDetailCommentEnd;
import com.galdeza.education.ui.adapter.recycler.holder.HolderDetailInputButton;
import com.galdeza.education.ui.adapter.recycler.holder.HolderDetailMessage;
import com.galdeza.education.ui.adapter.recycler.holder.HolderDetailPageTitle;
import com.galdeza.education.ui.adapter.recycler.holder.HolderDetailRecommend;
import com.galdeza.education.ui.adapter.recycler.holder.HolderDetailReplay;
import com.galdeza.education.ui.adapter.recycler.holder.HolderDetailTVSeries;
import com.galdeza.education.ui.adapter.recycler.holder.HolderDetailTitle;

public class DetailAdapter extends HomeAdapter {

    /**
     * Position of the page-title row as of its last bind. It stays NO_POSITION (-1) until a
     * code-21 row has been bound.
     */
    private int pageTitlePosition = RecyclerView.NO_POSITION;

    public DetailAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Raw BaseRecyclerHolder, since holders for different item classes share this one
        // variable.
        BaseRecyclerHolder holder = null;
        // The inflater comes from the inherited context on every call instead of being kept in a
        // field.
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case 21:
                View pageTitle = inflater.inflate(R.layout.recycler_item_detail_page_title, parent, false);
                holder = new HolderDetailPageTitle(pageTitle);
                break;
            case 22:
                View title = inflater.inflate(R.layout.recycler_item_detail_title, parent, false);
                holder = new HolderDetailTitle(title);
                break;
            case 23:
                View message = inflater.inflate(R.layout.recycler_item_detail_message, parent, false);
                holder = new HolderDetailMessage(message);
                break;

            case 24:
                View album = inflater.inflate(R.layout.recycler_item_detail_album, parent, false);
                holder = new HolderDetailAlbum(album);
                break;
            case 25:
                View recommend = inflater.inflate(R.layout.recycler_item_detail_recomment, parent, false);
                holder = new HolderDetailRecommend(recommend);
                break;
            case 26:
                View inputButton = inflater.inflate(R.layout.recycler_item_detail_input_button, parent, false);
                holder = new HolderDetailInputButton(inputButton);
                break;
            case 27:
                View commentList = inflater.inflate(R.layout.recycler_item_detail_comment, parent, false);
                holder = new HolderDetailComment(commentList);
                break;
            case 28:
                View series = inflater.inflate(R.layout.recycler_item_detail_tv_series, parent, false);
                holder = new HolderDetailTVSeries(series);
                break;
            case 29:
                View replay = inflater.inflate(R.layout.recycler_item_detail_replay, parent, false);
                holder = new HolderDetailReplay(replay);
                break;
            case 61:
                View commentEnd = inflater.inflate(R.layout.recycler_item_detail_comment_end, parent, false);
                holder = new HolderDetailCommentEnd(commentEnd);
                break;
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item class each case casts to must match the type code the item reports. For
        // example, a code-24 row must be a ProgramGroupItem, or the cast throws
        // ClassCastException.
        switch (getItemViewType(position)) {
            case 21:
                // Updated only when this row is bound, so the stored position changes only when
                // the title row is bound again.
                pageTitlePosition = position;
                ((HolderDetailPageTitle) holder).bindData((VodItem) getItem(position));
                break;
            case 22:
                ((HolderDetailTitle) holder).bindData((TitleSubtitleItem) getItem(position));
                break;
            case 23:
                ((HolderDetailMessage) holder).bindData((VodDetailItem) getItem(position));
                break;
            case 24:
                ((HolderDetailAlbum) holder).bindData((ProgramGroupItem) getItem(position));
                break;
            case 25:
                ((HolderDetailRecommend) holder).bindData((VodListItem) getItem(position));
                break;
            case 26:
                ((HolderDetailInputButton) holder).bindData((SpacerItem) getItem(position));
                break;
            case 27:
                ((HolderDetailComment) holder).bindData((CommentItem) getItem(position));
                break;
            case 28:
                ((HolderDetailTVSeries) holder).bindData((SeriesGroupItem) getItem(position));
                break;
            case 29:
                ((HolderDetailReplay) holder).bindData((FeaturedProgramItem) getItem(position));
                break;
            case 61:
                ((HolderDetailCommentEnd) holder).bindData((TextItem) getItem(position));
                break;
        }
    }

    /**
     * notifyItemChanged makes RecyclerView call onBindViewHolder again for the title row only.
     * Before any title row has been bound this does nothing.
     */
    public void refreshPageTitle() {
        if (pageTitlePosition != RecyclerView.NO_POSITION) {
            notifyItemChanged(pageTitlePosition);
        }
    }
}

/*
 * Builds the rows of a detail screen from a list of RecyclerItem objects, where each item's own
 * getType value picks both the layout and the holder class. getItemViewType exposes that value,
 * and onCreateViewHolder inflates the matching layout and wraps it in the matching holder.
 * onBindViewHolder then casts the item and the holder to the pair for that type and hands the item
 * over. The two switches must list the same eight type values with the same item and holder
 * classes, or a cast fails.
 */
package com.galdeza.education.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galdeza.education.R;
import com.galdeza.education.ui.adapter.recycler.RecyclerItem;
import com.galdeza.education.ui.adapter.recycler.TitledItem;
import com.galdeza.education.ui.adapter.recycler.holder.BaseRecyclerHolder;
import com.galdeza.education.ui.adapter.recycler.holder.HolderDetailComment;
import com.galdeza.education.ui.adapter.recycler.holder.HolderDetailCommentEnd;
import com.galdeza.education.ui.adapter.recycler.holder.HolderDetailInputButton;
import com.galdeza.education.ui.adapter.recycler.holder.HolderDetailTitle;
import com.galdeza.education.ui.adapter.recycler.holder.HolderInteraction;
import com.galdeza.education.ui.adapter.recycler.holder.HolderStarHeader;
import com.galdeza.education.ui.adapter.recycler.holder.HolderStarIntroduction;
import com.galdeza.education.ui.adapter.recycler.holder.HolderStarRecommend;
import com.galdeza.education.ui.adapter.recycler.item.CommentItem;
import com.galdeza.education.ui.adapter.recycler.item.DetailItem;
import com.galdeza.education.ui.adapter.recycler.item.ProgramSelectionItem;
import com.galdeza.education.ui.adapter.recycler.item.SpacerItem;
import com.galdeza.education.ui.adapter.recycler.item.TextItem;
import com.galdeza.education.ui.adapter.recycler.item.TitleSubtitleItem;
import com.galdeza.education.ui.adapter.recycler.item.TitledProgramItem;
import com.galdeza.education.ui.base.BaseListAdapter;

public class DetailRecyclerAdapter extends BaseListAdapter<RecyclerItem> {

    public DetailRecyclerAdapter(Context context) {
        super(context);
    }

    /**
     * RecyclerView calls this for each position and only reuses a holder for items that return the
     * same type, which is what makes the casts in onBindViewHolder line up.
     */
    @Override
    public int getItemViewType(int position) {
        return getItem(position).getType();
    }

    /**
     * Inflates from the adapter's context without attaching to parent, so RecyclerView adds the
     * view itself and still applies the parent's layout params.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view;
        // Stays null for any type not listed below, so every item in the list must report one of
        // the eight handled values.
        BaseRecyclerHolder holder = null;
        switch (viewType) {
            // Each case pairs one layout with one holder; adding a new item type needs a case here
            // and a matching case in onBindViewHolder.
            case 22:
                view = inflater.inflate(R.layout.recycler_item_star_title, parent, false);
                holder = new HolderDetailTitle(view);
                break;
            case 55:
                view = inflater.inflate(R.layout.recycler_item_star_header, parent, false);
                holder = new HolderStarHeader(view);
                break;
            case 56:
                view = inflater.inflate(R.layout.recycler_item_star_recomment, parent, false);
                holder = new HolderStarRecommend(view);
                break;
            case 57:
                view = inflater.inflate(R.layout.recycler_item_star_introduction, parent, false);
                holder = new HolderStarIntroduction(view);
                break;
            case 11:
                view = inflater.inflate(R.layout.recycler_item_star_interaction, parent, false);
                holder = new HolderInteraction(view);
                break;
            case 26:
                view = inflater.inflate(R.layout.recycler_item_star_input_button, parent, false);
                holder = new HolderDetailInputButton(view);
                break;
            case 27:
                view = inflater.inflate(R.layout.recycler_item_star_comment, parent, false);
                holder = new HolderDetailComment(view);
                break;
            case 61:
                view = inflater.inflate(R.layout.recycler_item_detail_comment_end, parent, false);
                holder = new HolderDetailCommentEnd(view);
                break;
        }
        return holder;
    }

    /**
     * Reads the type again instead of checking the holder class, relying on RecyclerView handing
     * over a holder built for this position's type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A type with no case here leaves the holder unbound, still showing whatever it displayed
        // before.
        switch (getItemViewType(position)) {
            case 22:
                // For example, an item whose getType returns 22 must be a TitleSubtitleItem,
                // otherwise this cast throws ClassCastException.
                TitleSubtitleItem titleSubtitleItem = (TitleSubtitleItem) getItem(position);
                HolderDetailTitle holderDetailTitle = (HolderDetailTitle) holder;
                holderDetailTitle.bindData(titleSubtitleItem);
                break;
            case 55:
                DetailItem detailItem = (DetailItem) getItem(position);
                HolderStarHeader HolderStarHeader = (HolderStarHeader) holder;
                HolderStarHeader.setData(detailItem);
                break;
            case 56:
                TitledProgramItem titledProgramItem = (TitledProgramItem) getItem(position);
                HolderStarRecommend holderStarRecommend = (HolderStarRecommend) holder;
                holderStarRecommend.bind(titledProgramItem);
                break;
            case 57:
                TitledItem titledItem = (TitledItem) getItem(position);
                HolderStarIntroduction holderStarIntroduction = (HolderStarIntroduction) holder;
                holderStarIntroduction.bind(titledItem);
                break;
            case 11:
                ProgramSelectionItem programSelectionItem = (ProgramSelectionItem) getItem(position);
                HolderInteraction holderSeasonItem = (HolderInteraction) holder;
                holderSeasonItem.bindData(programSelectionItem);
                break;
            case 27:
                CommentItem commentItem =  (CommentItem) getItem(position);
                HolderDetailComment holderDetailComment = (HolderDetailComment) holder;
                holderDetailComment.bindData(commentItem);
                break;
            // Type 26 carries a SpacerItem, which is bound to the input button holder.
            case 26:
                SpacerItem spacerItem = (SpacerItem) getItem(position);
                HolderDetailInputButton holderInputButton = (HolderDetailInputButton) holder;
                holderInputButton.bindData(spacerItem);
                break;
            // Type 61 uses the recycler_item_detail_comment_end layout and is fed a TextItem.
            case 61:
                TextItem textItem = (TextItem) getItem(position);
                HolderDetailCommentEnd holderCommentEnd = (HolderDetailCommentEnd) holder;
                holderCommentEnd.bindData(textItem);
                break;
        }
    }
}

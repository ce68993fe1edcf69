/*
 * Shows Program entries in a RecyclerView, where each entry's own recycler item type selects
 * either a normal program row or an end row that shows an empty-message text. getItemViewType
 * reads that type from the item, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it; both rely on the same type value, so the holder casts match. Row
 * clicks go to a ProgramClickListener built from this adapter and the position. Binding the final
 * position calls the listener given to setListener, so that listener must be set before binding
 * reaches the end of the list.
 */
package com.galdeza.education.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galdeza.education.R;
import com.galdeza.education.model.Program;
import com.galdeza.education.ui.adapter.recycler.holder.HolderProgramEnd;
import com.galdeza.education.ui.adapter.recycler.CommentRecyclerItems;
import com.galdeza.education.ui.base.BaseListAdapter;
import com.galdeza.education.util.VipLabelUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class ProgramListAdapter extends BaseListAdapter {

    ProgramActionListener listener;

    /**
     * Delegates to getProgram, which calls super.getItem directly, so this override and getProgram
     * never call each other in a loop.
     */
    @Override
    public Object getItem(int position) {
        return getProgram(position);
    }

    public ProgramListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //62 为列表结尾条目的类型
        if (viewType == 62)
            return new HolderProgramEnd(LayoutInflater.from(context).inflate(R.layout.recycler_item_detail_comment_end, parent, false));
        return new ProgramListViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_program, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Type 62 items are bound as end rows. getProgram casts to Program first and the result is
        // then cast to CommentRecyclerItems.EmptyItem, so an item reporting type 62 must be an
        // EmptyItem that is also a Program. Its empty message becomes the row title.
        if(getItemViewType(position) == 62){
            ((HolderProgramEnd)holder).setTitle(((CommentRecyclerItems.EmptyItem)getProgram(position)).getEmptyMessage());
        }else {
            ProgramListViewHolder programHolder = (ProgramListViewHolder) holder;
            Program program = getProgram(position);

            programHolder.title.setText(program.getTitle());
            programHolder.subTitle.setText(program.getSubTitle());
            // A null or empty image string is replaced by an empty string, so Uri.parse is never
            // handed null.
            programHolder.image.setImageURI(Uri.parse(TextUtils.isEmpty(program.getImg()) ? "" : program.getImg()));
            VipLabelUtils.setLabel(program.getVipFlag(), program.getType(), programHolder.image);
            //程序条目监听
            programHolder.itemLayout.setOnClickListener(new ProgramClickListener(this, position));
            // The check counts against getItemCount: with 10 items, binding position 9 fires
            // onLastItemReached. Rows re-bind on scroll, so the callback can fire more than once
            // for the same last row. If the last item is a type 62 end row, this branch is not
            // reached for it.
            if(position == getItemCount() - 1){
                //监听到最后一个时，通知监听器
                listener.onLastItemReached();
            }
            // Only the first row shows the catalog header. Every other row hides it explicitly, so
            // a view recycled from position 0 does not carry the header further down.
            if (position == 0) {
                programHolder.catalog.setVisibility(View.VISIBLE);
            } else {
                programHolder.catalog.setVisibility(View.GONE);
            }
        }
    }

    public Program getProgram(int position) {
        return (Program) super.getItem(position);
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is whatever the item reports, so every item must use 62 only for end rows.
        return getProgram(position).getRecyclerViewItemType();
    }

    public void setListener(ProgramActionListener listener) {
        this.listener = listener;
    }

    public class ProgramListViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.sub_title)
        TextView subTitle;
        @Bind(R.id.image)
        SimpleDraweeView image;
        @Bind(R.id.item_layout)
        LinearLayout itemLayout;
        @Bind(R.id.catalog)
        LinearLayout catalog;

        public ProgramListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * onBindViewHolder itself calls only onLastItemReached; onItemClick is left to the click
     * listener classes that receive this adapter.
     */
    public interface ProgramActionListener {
        public void onItemClick(int position);
        public void onLastItemReached();
    }
}

/*
 * Drives the news channel's RecyclerView from one list of ChannelNewsProgram, in which the element
 * at position 0 serves as the search header and every later element as a video. getItemViewType
 * picks the layout by position alone, and onCreateViewHolder inflates the matching holder.
 * onBindViewHolder either hands the header's search data to HolderSearch or fills a
 * VideoViewHolder and wires its taps to listener classes that carry this adapter and the position.
 * The same listener field also receives onLoadMore when the last row is bound.
 */
package com.galdeza.education.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdeza.education.R;
import com.galdeza.education.model.ChannelNewsProgram;
import com.galdeza.education.ui.adapter.recycler.holder.HolderSearch;
import com.galdeza.education.ui.base.BaseListAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The news channel's list. Row 0 is the search header, the ChannelNewsProgram that carries the
 * channel's search categories; each later row is one video with its picture and play button, its
 * title and a share button. The picture plays the video in place (onPlayClick), the title opens
 * the program (onTitleClick) and the share button the share panel (onShareClick). Binding the last
 * row asks for the next page.
 */
public class VideoListAdapter extends BaseListAdapter<ChannelNewsProgram> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_VIDEO = 1;

    OnVideoListListener listener;

    public VideoListAdapter(Context context) {
        super(context);
    }

    public void setListener(OnVideoListListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position counts, not the item, so the list has to start with the header
        // element; a first page of videos alone would show its first video as the search header.
        return position == 0 ? TYPE_HEADER : TYPE_VIDEO;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_HEADER) {
            return new HolderSearch(inflater.inflate(R.layout.layout_search, parent, false));
        }
        return new VideoViewHolder(inflater.inflate(R.layout.recycler_item_video_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Read before the type check because both kinds of row come from the same list.
        ChannelNewsProgram item = getItem(position);
        if (getItemViewType(position) == TYPE_HEADER) {
            ((HolderSearch) holder).setData(item.toRecyclerSearch());
        } else {
            VideoViewHolder vh = (VideoViewHolder) holder;
            vh.image.setImageURI(Uri.parse(item.getImg() == null ? "" : item.getImg()));
            vh.title.setText(item.getTitle());
            // New listeners on each bind, so a recycled row reports its current position.
            vh.image.setOnClickListener(new VideoListPlayClickListener(this, position));
            vh.play.setOnClickListener(new VideoListPlayClickListener(this, position));
            vh.title.setOnClickListener(new VideoListDetailClickListener(this, position));
            // The share button is wired to VideoListDownloadClickListener.
            vh.share.setOnClickListener(new VideoListDownloadClickListener(this, position));
        }
        // Counts the whole list, header included: a list that holds only the header asks for a
        // page as soon as row 0 is bound, and every rebind of the last row asks again.
        if (position == getItemCount() - 1 && listener != null) {
            listener.onLoadMore();
        }
    }

    /**
     * Being static, the holder keeps no reference to the adapter; the click listeners carry the
     * adapter instead.
     */
    static class VideoViewHolder extends RecyclerView.ViewHolder {
        final SimpleDraweeView image;
        final View play;
        final TextView title;
        final View share;

        VideoViewHolder(View view) {
            super(view);
            image = (SimpleDraweeView) view.findViewById(R.id.image);
            play = view.findViewById(R.id.play);
            title = (TextView) view.findViewById(R.id.title);
            share = view.findViewById(R.id.share);
        }
    }

    public interface OnVideoListListener {
        void onPlayClick(int position);

        void onShareClick(int position);

        void onTitleClick(int position);

        void onLoadMore();
    }
}

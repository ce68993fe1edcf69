/*
 * Shows the videos being uploaded in a RecyclerView, one row per UploadingVideo, with title, local
 * thumbnail, progress, state text and size. It also keeps an id-to-index map for getPositionById,
 * which each list-changing method rebuilds before notifying the view. Each bound video gets a
 * ProgressChangeListener tied to its holder, so later progress updates redraw that row. Taps look
 * up the holder's current position before calling the VideoClickListener.
 */
package com.galdeza.education.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdeza.education.R;
import com.galdeza.education.dao.UploadingVideo;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 视频上传, 正在上传
 */
public class VideoUploadingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the caller's list itself, not a copy; setVideos, updateVideo and removeVideo change
     * it in place.
     */
    private List<UploadingVideo> videos;
    /**
     * Maps each video id to its list index; it must be rebuilt after any change to videos, or
     * getPositionById returns stale indexes.
     */
    private Map<Long, Integer> idToPosition = new HashMap<>();
    private Context context;
    private VideoClickListener listener;

    public VideoUploadingAdapter(Context context, List<UploadingVideo> videos,
                                 VideoClickListener listener) {
        this.videos = videos;
        this.context = context;
        idToPosition.clear();
        for (int i = 0; i < videos.size(); i++) {
            idToPosition.put(videos.get(i).getId(), i);
        }
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.list_item_caching_item, parent, false);
        return new UploadingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((UploadingViewHolder) holder).bind(videos.get(position));
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public class UploadingViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.item_layout)
        View itemLayout;

        @Bind(R.id.image)
        SimpleDraweeView image;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.download_state)
        TextView download_state;
        @Bind(R.id.download_text)
        TextView download_text;
        @Bind(R.id.download_pb)
        ProgressBar download_pb;

        public UploadingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Registers this holder as the video's progress listener before filling the views, so
         * percent changes reported later update this row.
         */
        public void bind(UploadingVideo video) {
            video.setListener(new ProgressChangeListener(this));
            title.setText(video.getTitle());
            image.setImageURI(Uri.parse("file://" + video.getImage()));
            download_pb.setProgress(video.getPercent());
            if (video.getPercent() == -1) {
                download_state.setText("上传失败");
            } else {
                download_state.setText("上传中");
            }
            // Sizes below one megabyte use the 0.00 pattern to keep a leading zero: 524288 bytes
            // prints 0.50M, where .00 would print .50M. 5242880 bytes takes the else branch and
            // prints 5.00M.
            if (video.getFileSize() / 1024 / 1024 < 1) {
                download_text.setText(new DecimalFormat("0.00").format(
                        video.getFileSize() / 1024f / 1024f) + "M");
            } else {
                download_text.setText(new DecimalFormat(".00").format(
                        video.getFileSize() / 1024f / 1024f) + "M");
            }

        }

        @OnClick(R.id.item_layout)
        protected void onClick() {
            // getAdapterPosition returns NO_POSITION while the row is being removed or its change
            // is not yet laid out, and the click is dropped in that case.
            int position = getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onVideoClick(videos.get(position));
            }
        }
    }

    /**
     * 根据视频Id 找到对应的视频位置, 找不到时返回 -1
     */
    public int getPositionById(long id) {
        // Checks containsKey before get, because unboxing the null that get returns for a missing
        // key would throw.
        return idToPosition.containsKey(id) ? idToPosition.get(id) : -1;
    }

    /**
     * 更新视频
     */
    public void updateVideo(UploadingVideo video, int position) {
        // A null video is ignored; position must already exist in the list, since set cannot
        // append.
        if (video != null) {
            videos.set(position, video);
            rebuildIndex();
            notifyItemChanged(position);
        }
    }

    private void rebuildIndex() {
        idToPosition.clear();
        for (int i = 0; i < videos.size(); i++) {
            idToPosition.put(videos.get(i).getId(), i);
        }
    }

    public void setVideos(List<UploadingVideo> videos) {
        if (videos != null) {
            this.videos.clear();
            this.videos.addAll(videos);
            rebuildIndex();
            notifyDataSetChanged();
        }
    }


    /**
     * Later rows shift down by one, so the index is rebuilt: removing index 0 from [A, B, C] moves
     * B to 0 and C to 1.
     */
    public void removeVideo(int position) {
        videos.remove(position);
        rebuildIndex();
        notifyItemRemoved(position);
    }

    public UploadingVideo getVideo(int position) {
        return videos.get(position);
    }

    public interface VideoClickListener {
        void onVideoClick(UploadingVideo video);
    }
}

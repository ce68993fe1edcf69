/*
 * Shows the user's uploaded videos in a RecyclerView and keeps an edit mode in which each row's
 * check box adds or removes that video's video_uuid in a set. The list grows by pages through
 * setVideos and addVideos. Because the selection is held by uuid, it survives scrolling and
 * recycling. setEditMode, selectAll and clearSelection change the set and redraw, and
 * deleteSelected sends all the selected uuids in one request. A tap on a row goes through
 * UploadedVideoClickListener, which is built with this adapter and the row's video.
 */
package com.galdeza.education.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.galdeza.education.R;
import com.galdeza.education.api.ApiClient;
import com.galdeza.education.model.UploadedVideoInfo;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 视频上传, 已上传：在编辑状态下每行带选择框，选中的视频可一起删除。
 */
public class VideoUploadedAdapter extends RecyclerView.Adapter<VideoUploadedAdapter.UploadedViewHolder> {

    Context context;
    OnUploadedVideoListener itemListener;
    SelectionCallback selectionCallback;
    /**
     * Rows in display order; both the bound positions and getAdapterPosition index into this list.
     */
    private List<UploadedVideoInfo> videos = new ArrayList<>();
    /**
     * video_uuid of each selected row.
     */
    private Set<String> selected = new HashSet<>();
    /**
     * setEditMode(false) also empties the selection.
     */
    private boolean editMode;

    public VideoUploadedAdapter(Context context, OnUploadedVideoListener itemListener,
                                SelectionCallback selectionCallback) {
        this.context = context;
        this.itemListener = itemListener;
        this.selectionCallback = selectionCallback;
    }

    @Override
    public UploadedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UploadedViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_uploaded_video, parent, false));
    }

    /**
     * Binding the last row asks the listener for the next page.
     */
    @Override
    public void onBindViewHolder(UploadedViewHolder holder, int position) {
        UploadedVideoInfo info = videos.get(position);
        holder.title.setText(info.getTitle());
        holder.time.setText(info.getCreate_time());
        // 600 is the state of a video that can be played; any other state shows its message.
        holder.state.setText(info.getState() == 600 ? "" : (info.getMessage() == null ? "审核中" : info.getMessage()));
        // getPreview_image is not typed as String; only a String value is loaded into the picture.
        if (info.getPreview_image() instanceof String) {
            holder.image.setImageURI(Uri.parse((String) info.getPreview_image()));
        }
        // The listener is removed before setChecked so that setting a recycled box to this row's
        // state does not fire onCheckedChanged and add or remove a uuid; it is put back afterwards
        // so the user's taps count.
        holder.checkbox.setOnCheckedChangeListener(null);
        holder.checkbox.setVisibility(editMode ? View.VISIBLE : View.GONE);
        holder.checkbox.setChecked(selected.contains(info.getVideo_uuid()));
        holder.checkbox.setOnCheckedChangeListener(holder);
        holder.itemView.setOnClickListener(new UploadedVideoClickListener(this, info));
        // Fires on every bind of the last row; with 20 videos, for example, this is each time
        // position 19 is bound.
        if (position == videos.size() - 1 && itemListener != null) {
            itemListener.onLoadMore();
        }
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * The first page replaces the rows and drops the selection.
     */
    public void setVideos(List<UploadedVideoInfo> videos) {
        // Clearing the selection here keeps it from pointing at videos that are no longer listed.
        this.videos.clear();
        selected.clear();
        addVideos(videos);
    }

    public void addVideos(List<UploadedVideoInfo> videos) {
        // A null page adds nothing but still redraws.
        if (videos != null) {
            this.videos.addAll(videos);
        }
        notifyDataSetChanged();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Leaving edit mode forgets the selection, while entering it keeps whatever is already
        // selected.
        if (!editMode) {
            selected.clear();
        }
        notifyDataSetChanged();
    }

    public boolean isAllSelected() {
        // An empty list answers false; otherwise the counts are compared, so 3 videos with 3
        // selected uuids gives true. Two rows that share a uuid count once in the set, so such a
        // list never reads as all selected.
        return !videos.isEmpty() && selected.size() == videos.size();
    }

    public void selectAll(boolean all) {
        // selectAll(false) leaves the selection empty, just as clearSelection does.
        selected.clear();
        if (all) {
            for (UploadedVideoInfo info : videos) {
                selected.add(info.getVideo_uuid());
            }
        }
        notifyDataSetChanged();
    }

    public void clearSelection() {
        selected.clear();
        notifyDataSetChanged();
    }

    /**
     * Asks the server to delete the selected videos; DeleteVideoCallback handles the answer.
     * Returns false when nothing is selected.
     */
    public boolean deleteSelected() {
        if (selected.isEmpty()) {
            return false;
        }
        // Joins the uuids with commas and no trailing comma: a set of x and y gives "x,y" or
        // "y,x", since a HashSet has no fixed order.
        StringBuilder uuids = new StringBuilder();
        for (String uuid : selected) {
            uuids.append(uuids.length() == 0 ? "" : ",").append(uuid);
        }
        // This method leaves the list and the selection as they are; only the request goes out.
        ApiClient.getInstance().deleteVideo("YOUR_APP_KEY", "YOUR_APP_SECRET", uuids.toString(),
                new DeleteVideoCallback(this));
        return true;
    }

    public class UploadedViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {
        SimpleDraweeView image;
        TextView title;
        TextView time;
        TextView state;
        CheckBox checkbox;

        public UploadedViewHolder(View itemView) {
            super(itemView);
            image = (SimpleDraweeView) itemView.findViewById(R.id.image);
            title = (TextView) itemView.findViewById(R.id.title);
            time = (TextView) itemView.findViewById(R.id.time);
            state = (TextView) itemView.findViewById(R.id.state);
            checkbox = (CheckBox) itemView.findViewById(R.id.checkbox);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Looks up the row's current position rather than the one it was bound at, so the uuid
            // matches the video the row shows now.
            String uuid = videos.get(getAdapterPosition()).getVideo_uuid();
            if (isChecked) {
                selected.add(uuid);
            } else {
                selected.remove(uuid);
            }
        }
    }

    public interface OnUploadedVideoListener {
        void onItemClick(UploadedVideoInfo item);

        void onSelectionChanged();

        void onLoadMore();
    }

    public interface SelectionCallback {
        void setHasItems(boolean hasItems);
    }
}

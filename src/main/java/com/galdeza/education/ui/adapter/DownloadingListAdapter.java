/*
 * Shows the downloads held by the DownloadManager2 instance in a RecyclerView and lets the user
 * pick some for deletion. Rows are read from the manager by position, so the row count and the row
 * contents both follow the manager; refresh reloads it and redraws. In edit mode the checkboxes
 * show, and checked rows are collected in selectedDownloads. Each selection change is reported
 * through the ProgressCallback given to setSelectListener, which must be set before rows are bound
 * or any selection method runs. Each row's holder attaches a progress listener to its Download and
 * starts or pauses it to match its stored state; a tap on the row flips that state.
 */
package com.galdeza.education.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdeza.education.R;
import com.galdeza.education.b.DownloadManager2;
import com.galdeza.education.dao.Download;
import com.galdeza.education.ui.base.BaseListAdapter;
import com.galdeza.education.util.CommonUtils;
import com.galdeza.education.util.ProgressCallback;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class DownloadingListAdapter extends BaseListAdapter implements
        CompoundButton.OnCheckedChangeListener{
    /**
     * Fetched once in the constructor. Only getItemCount checks it for null; the other methods use
     * it directly.
     */
    private DownloadManager2 downloadManager;
    private boolean editMode = false;
    /**
     * Holds the Download objects of checked rows. Every add is guarded by contains, so an item
     * appears in it at most once.
     */
    private List<Download> selectedDownloads = new ArrayList<>();
    ProgressCallback selectListener;

    public DownloadingListAdapter(Context context) {
        super(context);
        downloadManager = DownloadManager2.getInstance(context);
    }

    @Override
    public int getItemCount() {
        return downloadManager == null?0:downloadManager.getDownloadCount();
    }

    public Download getDownload(int i){
        return downloadManager.getDownload(i);
    }

    @Override
    public Object getItem(int position) {
        return getDownload(position);
    }

    @Override
    public long getItemId(int i) {
        // The id is simply the position, so it moves with the row when items before it go away.
        return i;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.list_item_caching_item, parent, false);
        return new DownloadItemViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DownloadItemViewHolder viewHolder = (DownloadItemViewHolder) holder;
        // The row comes from the manager by position, not from the base adapter's items list, so
        // this lookup and getItemCount both follow the manager.
        Download download = downloadManager.getDownload(position);
        viewHolder.deleteCheck.setVisibility(editMode?View.VISIBLE:View.GONE);
        // The listener is attached and the tag set before setChecked. When a recycled box changes
        // state, the callback therefore sees this row's Download and reports the count through
        // selectListener, which must already be set.
        viewHolder.deleteCheck.setOnCheckedChangeListener(this);
        viewHolder.deleteCheck.setTag(download);
        viewHolder.deleteCheck.setVisibility(editMode ? View.VISIBLE : View.GONE);
        viewHolder.deleteCheck.setChecked(selectedDownloads.contains(download));
        viewHolder.deleteCheck.setChecked(selectedDownloads.contains(download));
        viewHolder.bindDownload(download);
    }

    /**
     * Acts only on a real change of mode. Leaving edit mode drops the selection, and the full
     * redraw shows or hides every checkbox.
     */
    public void setEditMode(boolean editMode){
        if(this.editMode != editMode) {
            this.editMode = editMode;
            if(!editMode){
                selectedDownloads.clear();
            }
            notifyDataSetChanged();
        }
    }

    /**
     * When checked, it reports getItemCount() first and then adds each download not yet selected:
     * with 5 rows and 2 picked, 5 is reported and 3 are added. When unchecked, it reports 0 and
     * empties the list. The redraw then sets each box from the selection through onBindViewHolder.
     */
    public void selectAll(boolean check){
        if(check){
            selectListener.onSelectionChanged(getItemCount());
            for(int i = 0 ; i < getItemCount(); i++){
                Download download = getDownload(i);
                if(!selectedDownloads.contains(download)){
                    selectedDownloads.add(download);
                }
            }
        }else{
            selectListener.onSelectionChanged(0);
            selectedDownloads.clear();
        }
        notifyDataSetChanged();
    }

    public int getSelectedCount(){
        // Yields the size of the selection list, or 0 when it is empty.
        return selectedDownloads != null && selectedDownloads.size() > 0 ? selectedDownloads.size() : 0;
    }

    /**
     * With nothing selected, only a toast is shown. Otherwise the listener gets onItemsRemoved,
     * then a count of 0 once the selection is cleared.
     */
    public void deleteSelected(){
        if (selectedDownloads != null && selectedDownloads.size() > 0) {
            for (int i = 0 ; i < selectedDownloads.size(); i++ ) {
                // Each selected download is cancelled through the manager. getItemCount() is then
                // read again, so onItemsRemoved gets true only if some downloads remain.
                downloadManager.cancelDownload(selectedDownloads.get(i));
            }
            selectListener.onItemsRemoved(getItemCount() > 0);
            // The selection is cleared only after the loop, so the loop's index runs over the full
            // selection.
            selectedDownloads.clear();
            selectListener.onSelectionChanged(0);
            notifyDataSetChanged();
        } else {
            CommonUtils.showToast(context, "您还没有勾选要删除的节目！");
        }
    }

    /**
     * Reloads the unfinished downloads from the database and shows them.
     */
    public void refresh() {
        DownloadManager2.loadDownloads(context);
        notifyDataSetChanged();
    }

    public void setSelectListener(ProgressCallback selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * The tag holds the row's Download, set in onBindViewHolder; the casts rely on that.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // 如果该节目不在已选中列表中，则添加至该列表
            if (!selectedDownloads.contains(buttonView.getTag())) {
                selectedDownloads.add((Download) buttonView.getTag());
            }
        } else {
            // 如果该节目在已选中列表中，则移出该列表
            if (selectedDownloads.contains(buttonView.getTag())) {
                selectedDownloads.remove(buttonView.getTag());
            }
        }
        // 在列表底部显示已选中的节目数量
        if(selectedDownloads.size() == getItemCount()) {
            selectListener.onSelectionChanged(getItemCount());
        }else{
            selectListener.onSelectionChanged(selectedDownloads.size());
        }
    }

    /**
     * Its view fields are filled by ButterKnife.bind through the generated binder, which also
     * attaches the click listener for itemLayout.
     */
    public class DownloadItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.checkbox)
        CheckBox deleteCheck;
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
        @Bind(R.id.item_layout)
        View itemLayout;
        /**
         * The last Download given to bindDownload. observeDownload and itemClick both read it, so
         * a holder must be bound before it is tapped.
         */
        Download download;
        final DownloadingListAdapter adapter = DownloadingListAdapter.this;

        public DownloadItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this , itemView);
        }

        public void bindDownload(Download element){
            this.download = element;
            title.setText(element.getTitle());
            // TextUtils.isEmpty also covers null, so a missing image path becomes Uri.parse("").
            image.setImageURI(Uri.parse(TextUtils.isEmpty(element.getImg()) ? "" : element.getImg()));
            // Sets the bar's range to 0..100.
            download_pb.setMax(100);
            observeDownload();
        }

        // Attaches the progress listener and syncs the task with its stored state
        private void observeDownload(){
            download.setOkDownloadListener(new DownloadProgressListener(this));
            // This runs on every bind. State 1 calls startDownload and state 2 calls
            // pauseDownload, so scrolling a row back into view repeats that call; other states are
            // left alone.
            switch (download.getState()){
                case 1:
                    downloadManager.startDownload(download);
                    break;
                case 2:
                    downloadManager.pauseDownload(download);
                    break;
                default:
                    break;
            }
        }

        void setStateText(String text){
            // View.post queues the text update on the view's UI thread, so this method can be
            // called from another thread.
            download_state.post(new StateTextUpdater(this,text));
        }

        // Switches the task between its two states on tap
        @OnClick(R.id.item_layout)
        void itemClick(View view){
            // The mapping is the reverse of observeDownload: state 1 leads to pauseDownload and
            // state 2 to startDownload. The tap is handled whether or not edit mode is on.
            switch (download.getState()){
                case 1:
                    downloadManager.pauseDownload(download);
                    break;
                case 2:
                    downloadManager.startDownload(download);
                    break;
                default:
                    break;
            }
        }
    }

}

/*
 * Shows downloaded programs and offers an edit mode in which each row shows a checkbox for
 * deletion. Selection lives in selectedItems. The checkboxes (through onCheckedChanged),
 * selectAll, setEditMode and deleteSelected all update it, and every one except setEditMode
 * reports the new count to the ProgressCallback. setCallback must be called before selection or
 * deletion, since callback is used with no null check. deleteSelected removes each selected record
 * and its file, then reloads the list with DownloadHelper.queryByState for state 3.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galdeza.education.R;
import com.galdeza.education.dao.Download;
import com.galdeza.education.dao.DownloadDao;
import com.galdeza.education.dao.GreenDaoHelper;
import com.galdeza.education.b.DownloadHelper;
import com.galdeza.education.ui.base.BaseListAdapter;
import com.galdeza.education.util.CommonUtils;
import com.galdeza.education.util.FileUtils;
import com.galdeza.education.util.ProgressCallback;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadedListAdapter extends BaseListAdapter<Download> implements CompoundButton.OnCheckedChangeListener {
    /**
     * Holds the same context passed to the base class; it is used for the DAO, for inflating, for
     * the reload query and for the toast.
     */
    Context context2;
    boolean editMode = false;
    private ProgressCallback callback;
    /**
     * Membership is tested with contains and remove, so matching depends on how Download
     * implements equality.
     */
    private List<Download> selectedItems;
    private DownloadDao downloadDao;

    public DownloadedListAdapter(Context context) {
        super(context);
        this.context2 = context;
        selectedItems = new ArrayList<>();
        downloadDao = GreenDaoHelper.getInstance(context2).getDownloadDao();
    }

    public void selectAll(boolean checked) {
        if (checked) {
            // The full count is reported before the loop; the contains check stops items that were
            // already checked from being added twice.
            callback.onSelectionChanged(getItemCount());
            for (int i = 0; i < getItemCount(); i++) {
                Download download = getItem(i);
                if (!selectedItems.contains(download)) {
                    selectedItems.add(download);
                }
            }
        } else {
            callback.onSelectionChanged(0);
            selectedItems.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the selection size, or 0 when the list is null or empty.
     */
    public int getSelectedCount(){
        int count = 0;
        if (selectedItems != null && selectedItems.size() > 0){
            return selectedItems.size();
        }
        return count;
    }


    public void deleteSelected() {
        if (selectedItems != null && selectedItems.size() > 0) {
            for (int i = 0; i < selectedItems.size(); i++) {
                // Records are deleted by their title key, and each file is deleted from its save
                // path.
                downloadDao.deleteByKey(selectedItems.get(i).getTitle());
                FileUtils.deleteFile(new File(selectedItems.get(i).getFileSavePath()));
            }
            // reload the remaining downloaded items
            List<Download> result = DownloadHelper.queryByState(context2, 3);
            // Passes true when any item in that state remains after the deletion.
            callback.onItemsRemoved(result != null && result.size() > 0);

            replaceItems(result);
            selectedItems.clear();
            callback.onSelectionChanged(0);
            notifyDataSetChanged();
        }else{
            // With nothing selected, only a toast is shown; the callback is not called.
            CommonUtils.showToast(context2,"您还没有勾选要删除的节目！");
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The checkbox tag holds its row's Download, so the selection follows the item rather than
        // the position.
        if (isChecked) {
            if (!selectedItems.contains(buttonView.getTag())) {
                selectedItems.add((Download) buttonView.getTag());
            }
        } else {
            if (selectedItems.contains(buttonView.getTag())) {
                selectedItems.remove(buttonView.getTag());
            }
        }

        // Reports the count after every toggle; for example, checking a third box out of five
        // reports 3.
        if (selectedItems.size() == getItemCount()) {
            callback.onSelectionChanged(getItemCount());
        } else {
            callback.onSelectionChanged(selectedItems.size());
        }

    }

    public void setCallback(ProgressCallback callback) {
        this.callback = callback;
    }

    public void setEditMode(boolean editMode) {
        // Acts only on a real change. Leaving edit mode empties the selection, and the redraw
        // shows or hides every checkbox.
        if (this.editMode != editMode) {
            this.editMode = editMode;
            if (!this.editMode) {
                selectedItems.clear();
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context2).inflate(R.layout.list_item_program, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;

        Download item = getItem(position);
        viewHolder.image.setImageURI(Uri.parse(TextUtils.isEmpty(item.getImg()) ? "" : item.getImg()));
        viewHolder.title.setText(item.getTitle());
        viewHolder.sub_title.setText(item.getDesc());
        // The row tag holds the position, while the checkbox tag holds the item itself.
        viewHolder.itemLayout.setTag(position);
        viewHolder.deleteCheck.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // The listener is attached before setChecked below, so binding a reused holder can call
        // onCheckedChanged.
        viewHolder.deleteCheck.setOnCheckedChangeListener(this);
        // The tag is set before setChecked, so any callback fired there sees this row's item.
        // Because the checked state equals selectedItems.contains(item), that callback leaves the
        // selection as it was and only re-reports the count.
        viewHolder.deleteCheck.setTag(item);
        viewHolder.catalog.setVisibility(View.GONE);
        viewHolder.deleteCheck.setChecked(selectedItems.contains(item));
        // A new click listener is created on each bind with the current position.
        viewHolder.itemLayout.setOnClickListener(new DownloadedItemClickListener(this,position));

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.delete_check)
        CheckBox deleteCheck;
        @Bind(R.id.image)
        SimpleDraweeView image;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.sub_title)
        TextView sub_title;
        @Bind(R.id.item_layout)
        View itemLayout;
        @Bind(R.id.catalog)
        View catalog;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Shows History items from the base adapter's items list as program rows, with an edit mode for
 * deleting several at once. Outside edit mode, a tap first writes the row's saved play position
 * into preferences and then opens the program. In edit mode, checked rows gather in
 * selectedHistories. Count changes, delete requests and the binding of the last row go to the
 * HistoryListListener, which must be set before rows are bound. confirmDelete deletes at once when
 * only some rows are selected and asks through a dialog when all are; deletion goes to
 * HistoryManager.
 */
package com.galdeza.education.ui.adapter;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galdeza.education.R;
import com.galdeza.education.dao.History;
import com.galdeza.education.model.Program;
import com.galdeza.education.ui.base.BaseListAdapter;
import com.galdeza.education.util.ActivityLauncher;
import com.galdeza.education.util.CommonUtils;
import com.galdeza.education.util.DialogHelper;
import com.galdeza.education.util.HistoryManager;
import com.galdeza.education.util.PreferenceHelper;
import com.galdeza.education.util.VipLabelUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class HistoryListAdapter extends BaseListAdapter<History> implements
        View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    Dialog confirmDialog;
    private boolean editMode = false;
    private List<History> selectedHistories = new ArrayList<>();
    private HistoryListListener listener;

    public HistoryListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.list_item_program, parent, false);
        return new HistoryViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HistoryViewHolder viewHolder = (HistoryViewHolder) holder;
        // items comes from BaseListAdapter; position must lie within it.
        History history = items.get(position);
        viewHolder.image.setImageURI(Uri.parse(TextUtils.isEmpty(history.getImageURL()) ? "" : history.getImageURL()));
        viewHolder.title.setText(history.getTitle());
        viewHolder.sub_title.setText(history.getSubTitle());
        VipLabelUtils.setLabel(history.getVipFlag(), history.getType(), viewHolder.image);
        // A single listener, this adapter, serves every row; the position tag lets onClick find
        // the tapped item.
        viewHolder.itemLayout.setOnClickListener(this);
        viewHolder.itemLayout.setTag(position);
        viewHolder.deleteCheck.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // The listener and tag are set before setChecked, so a recycled box that changes state
        // reports through onCheckedChanged with this row's History.
        viewHolder.deleteCheck.setOnCheckedChangeListener(this);
        viewHolder.deleteCheck.setTag(history);
        // Only the first row shows the catalog view.
        viewHolder.catalog.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        viewHolder.deleteCheck.setVisibility(editMode ? View.VISIBLE : View.GONE);
        viewHolder.deleteCheck.setChecked(selectedHistories.contains(history));
        // With 10 items this fires when position 9 is bound. The listener is called without a null
        // check.
        if (position == items.size() - 1) {
            listener.onLastItemBound();
        }
    }

    /**
     * This always redraws, even when the mode is unchanged. Leaving edit mode drops the selection.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (!editMode) {
            selectedHistories.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * When checked, it reports the selection size read before the loop, then adds every non-null
     * item not yet selected; when unchecked, it reports 0 and empties the list. The redraw
     * re-checks the visible boxes, and each box that changes state reports again through
     * onCheckedChanged.
     */
    public void selectAll(boolean check) {
        if (check) {
            listener.onSelectedCountChanged(selectedHistories.size());
            for (int i = 0; i < items.size(); i++) {
                History history = getItem(i);
                if (history != null && !selectedHistories.contains(history)) {
                    selectedHistories.add(history);
                }
            }
        } else {
            listener.onSelectedCountChanged(0);
            selectedHistories.clear();
        }
        notifyDataSetChanged();
    }

    public int getSelectedCount() {
        return selectedHistories != null && selectedHistories.size() > 0 ? selectedHistories.size() : 0;
    }

    /**
     * type is passed through untouched. With 4 of 4 rows selected the dialog asks first, with 1 of
     * 4 the delete runs at once, and with none a toast is shown.
     */
    public void confirmDelete(int type) {
        if (selectedHistories != null && selectedHistories.size() > 0) {
            if (selectedHistories.size() == getItemCount()) {
                showDeleteAllDialog(type);
            } else {
                deleteSelected(type);
            }
        } else {
            CommonUtils.showToast(context, "您还没有勾选要删除的节目！");
        }
    }

    private void showDeleteAllDialog(int type) {
        // The callback receives this adapter and the type; the returned dialog is kept in
        // confirmDialog.
        confirmDialog = DialogHelper.showRegisterDialog(context, "取消", "确定",
                "是否删除全部播放记录？", new HistoryDeleteCallback(this, type));
    }

    final void deleteSelected(int type) {
        // Deletes the selected histories through HistoryManager. Neither the selection nor items
        // is changed here.
        HistoryManager.deleteHistory(context, type, selectedHistories);
    }

    public void requestDelete() {
        // Only forwards to the listener, which decides how deletion goes on.
        listener.onDeleteRequested();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // 如果该节目不在已选中列表中，则添加至该列表
            if (!selectedHistories.contains(buttonView.getTag())) {
                selectedHistories.add((History) buttonView.getTag());
            }
        } else {
            // 如果该节目在已选中列表中，则移出该列表
            if (selectedHistories.contains(buttonView.getTag())) {
                selectedHistories.remove(buttonView.getTag());
            }
        }
        // 在列表底部显示已选中的节目数量
        if (selectedHistories.size() == items.size()) {
            listener.onSelectedCountChanged(items.size());
        } else {
            listener.onSelectedCountChanged(selectedHistories.size());
        }

    }

    public void setListener(HistoryListListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Taps are ignored in edit mode. The tag is the position stored at bind time.
        if (!editMode) {
            History history = getItem((int) view.getTag());
            // The position is written to preferences before the program screen is launched.
            savePlayPosition(history);
            ActivityLauncher.startProgram(context, new Program(history.getDocID(), history.getMediaId(), history.getTitle(), history.getType()));
        }
    }

    private String buildPlayerKey(String _id, String _condition) {
        // For id "m1" and condition "3" the key is "player_m1_3".
        return "player_" + _id + "_" + _condition;
    }

    // Position is stored as "episode:seconds"
    private void savePlayPosition(History history) {
        // For "3:125", key player_<mediaId>_3 gets 125000 (seconds times 1000) and
        // TV_Series_<mediaId> gets 3. Without a colon, nothing is stored. Parts after the second
        // are ignored, and a non-numeric part makes Integer.valueOf throw NumberFormatException.
        String position = history.getPosition();
        if (position.contains(":")) {
            String[] strings = position.split(":");
            PreferenceHelper helper = PreferenceHelper.getInstance(context);
            helper.putInt(buildPlayerKey(history.getMediaId(), strings[0]), Integer.valueOf(strings[1]) * 1000);
            helper.putInt("TV_Series_" + history.getMediaId(), Integer.valueOf(strings[0]));
        }
    }

    /**
     * Its view fields are filled by ButterKnife.bind through the generated binder.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.delete_check)
        CheckBox deleteCheck;
        @Bind(R.id.image)
        SimpleDraweeView image;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.sub_title)
        TextView sub_title;
        @Bind(R.id.item_layout)
        LinearLayout itemLayout;
        @Bind(R.id.catalog)
        LinearLayout catalog;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callbacks to the screen that hosts the list. Every call site uses the listener without a
     * null check, so setListener must come first.
     */
    public interface HistoryListListener {

        /**
         * Receives the number of checked rows after a selection change.
         */
        void onSelectedCountChanged(int count);

        void onDeleteRequested();

        void onLastItemBound();
    }
}

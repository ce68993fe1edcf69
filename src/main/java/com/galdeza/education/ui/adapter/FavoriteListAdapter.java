/*
 * Shows Favorite items from the base adapter's items list as program rows, with an edit mode for
 * deleting several at once. Outside edit mode, a tap opens the program. In edit mode, checked rows
 * gather in selectedFavorites. Count changes, delete requests and the binding of the last row go
 * to the FavoriteListListener, which must be set before rows are bound. confirmDelete deletes at
 * once when only some rows are selected and asks through a dialog when all are; deletion itself
 * goes to FavoriteHelper with the selected list.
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
import com.galdeza.education.dao.Favorite;
import com.galdeza.education.model.Program;
import com.galdeza.education.ui.base.BaseListAdapter;
import com.galdeza.education.util.ActivityLauncher;
import com.galdeza.education.util.CommonUtils;
import com.galdeza.education.util.DialogHelper;
import com.galdeza.education.util.FavoriteHelper;
import com.galdeza.education.util.VipLabelUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class FavoriteListAdapter extends BaseListAdapter<Favorite> implements
        View.OnClickListener, CompoundButton.OnCheckedChangeListener{
    /**
     * Holds the dialog from the latest showDeleteAllDialog call and stays null until then.
     */
    Dialog confirmDialog;
    private boolean editMode = false;
    private List<Favorite> selectedFavorites = new ArrayList<>();
    private FavoriteListListener listener;

    public FavoriteListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.list_item_program, parent, false);
        return new FavoriteViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FavoriteViewHolder viewHolder = (FavoriteViewHolder) holder;
        // items comes from BaseListAdapter; position must lie within it.
        Favorite favorite = items.get(position);
        viewHolder.image.setImageURI(Uri.parse(TextUtils.isEmpty(favorite.getImageURL()) ? "" : favorite.getImageURL()));
        viewHolder.title.setText(favorite.getTitle());
        viewHolder.sub_title.setText(favorite.getSubTitle());
        // VipLabelUtils sets the label on the image from the VIP flag and the type.
        VipLabelUtils.setLabel(favorite.getVipFlag(),favorite.getType(),viewHolder.image);
        // A single listener, this adapter, serves every row; the position tag tells onClick which
        // item was tapped.
        viewHolder.itemLayout.setOnClickListener(this);
        viewHolder.itemLayout.setTag(position);
        viewHolder.deleteCheck.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // The listener and tag come before setChecked, so a recycled box that changes state
        // reports through onCheckedChanged with this row's Favorite.
        viewHolder.deleteCheck.setOnCheckedChangeListener(this);
        viewHolder.deleteCheck.setTag(favorite);
        // Only the first row shows the catalog view.
        viewHolder.catalog.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        viewHolder.deleteCheck.setVisibility(editMode?View.VISIBLE:View.GONE);
        viewHolder.deleteCheck.setChecked(selectedFavorites.contains(favorite));
        // With 10 items this fires when position 9 is bound. The listener is called without a null
        // check.
        if(position == items.size() -1){
            listener.onLastItemBound();
        }
    }

    /**
     * This always redraws, even when the mode is unchanged. Leaving edit mode drops the selection.
     */
    public void setEditMode(boolean editMode){
        this.editMode = editMode;
        if(!editMode){
            selectedFavorites.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * When checked, it reports the selection size read before the loop, then adds every non-null
     * item not yet selected; when unchecked, it reports 0 and empties the list. The redraw then
     * re-checks the visible boxes, and each box that changes state reports again through
     * onCheckedChanged.
     */
    public void selectAll(boolean check){
        if(check){
            listener.onSelectedCountChanged(selectedFavorites.size());
            for(int i = 0 ; i < items.size(); i++){
                Favorite history = getItem(i);
                if(history != null && !selectedFavorites.contains(history)){
                    selectedFavorites.add(history);
                }
            }
        }else{
            listener.onSelectedCountChanged(0);
            selectedFavorites.clear();
        }
        notifyDataSetChanged();
    }

    public int getSelectedCount(){
        return selectedFavorites != null && selectedFavorites.size() > 0 ? selectedFavorites.size() : 0;
    }

    /**
     * type is passed through untouched. With 3 of 3 rows selected the dialog asks first, with 2 of
     * 3 the delete runs at once, and with none a toast is shown.
     */
    public void confirmDelete(int type){
        if (selectedFavorites != null && selectedFavorites.size() > 0) {
            if (selectedFavorites.size() == getItemCount()) {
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
                "是否删除全部收藏？", new FavoriteDeleteCallback(this, type));
    }

    final void deleteSelected(int type) {
        // Removes the selected favorites through FavoriteHelper. Neither the selection nor items
        // is changed here.
        FavoriteHelper.removeFavorites(context, type, selectedFavorites);
    }

    public void requestDelete(){
        // Only forwards to the listener, which decides how deletion goes on.
        listener.onDeleteRequested();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // 如果该节目不在已选中列表中，则添加至该列表
            if (!selectedFavorites.contains(buttonView.getTag())) {
                selectedFavorites.add((Favorite) buttonView.getTag());
            }
        } else {
            // 如果该节目在已选中列表中，则移出该列表
            if (selectedFavorites.contains(buttonView.getTag())) {
                selectedFavorites.remove(buttonView.getTag());
            }
        }
        // 在列表底部显示已选中的节目数量
        if(selectedFavorites.size() == items.size()) {
            listener.onSelectedCountChanged(items.size());
        }else{
            listener.onSelectedCountChanged(selectedFavorites.size());
        }

    }

    public void setListener(FavoriteListListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Taps are ignored in edit mode. The tag is the position stored at bind time.
        if (!editMode) {
            Favorite favorite = getItem((int)view.getTag());
            ActivityLauncher.startProgram(context,new Program(favorite.getDocID(),favorite.getMediaId(),favorite.getTitle(),favorite.getType()));
        }
    }

    public class FavoriteViewHolder extends RecyclerView.ViewHolder {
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

        public FavoriteViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this , itemView);
        }
    }
    /**
     * Callbacks to the screen that hosts the list. Every call site uses the listener without a
     * null check, so setListener must come first.
     */
    public interface FavoriteListListener{

        /**
         * Receives the number of checked rows after a selection change.
         */
        void onSelectedCountChanged(int count);
        void onDeleteRequested();
        void onLastItemBound();
    }
}

/*
 * Handles the result of a delete request for VideoUploadedAdapter. A response code of 100 clears
 * the adapter's selection and informs its listeners. Any other code, or a Retrofit failure, shows
 * a 删除失败 toast in the adapter's context.
 */
package com.galdeza.education.ui.adapter;

import com.galdeza.education.model.ErrorMessage;
import com.galdeza.education.ui.widget.interaction.InteractionCallback;
import com.galdeza.education.util.ToastUtils2;

import retrofit.RetrofitError;

class DeleteVideoCallback extends InteractionCallback<ErrorMessage> {
    final VideoUploadedAdapter adapter;

    DeleteVideoCallback(VideoUploadedAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void onLoaded(ErrorMessage baseBean) {
        // Only code 100 leads to clearing; the selection is cleared before listeners are told, so
        // they see the new state.
        if (baseBean.getCode() == 100) {
            adapter.clearSelection();
            if (adapter.itemListener != null) {
                adapter.itemListener.onSelectionChanged();
            }
            if (adapter.itemListener != null) {
                adapter.selectionCallback.setHasItems(adapter.getItemCount() > 0);
            }
        } else {
            ToastUtils2.makeToast(adapter.context, "删除失败");
        }
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        ToastUtils2.makeToast(adapter.context, "删除失败");
    }
}

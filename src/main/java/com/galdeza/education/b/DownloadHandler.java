/*
 * Turns message codes into user feedback. Code 1 calls DownloadHelper's insert callback, if set,
 * and shows a toast; codes 2 and 3 each show their own toast, and any other code is ignored. The
 * toasts use DownloadHelper.context, so startDownload must have stored a context first.
 */
package com.galdeza.education.b;

import android.os.Handler;
import android.os.Message;

import com.galdeza.education.R;
import com.galdeza.education.util.CommonUtils;

final class DownloadHandler extends Handler {
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1://INSERTED
                if (DownloadHelper.callback != null) {
                    DownloadHelper.callback.onInserted();
                }
                CommonUtils.showToast(DownloadHelper.context, R.string.toast_msg_insert_download);
                break;
            case 2://DOWNLOAD_ERROR
                CommonUtils.showToast(DownloadHelper.context, R.string.toast_msg_download_error);
                break;
            case 3://STORAGE_FULL
                CommonUtils.showToast(DownloadHelper.context, R.string.toast_msg_download_memary_low);
                break;
        }
    }
}

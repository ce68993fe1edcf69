package com.belvaren.download;

import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.belvaren.library.AdUrlConfig;

import java.io.File;

class FileDownloadCallback extends RequestCallBack<File> {

    final DeviceMetaUploader manager;

    FileDownloadCallback(DeviceMetaUploader manager) {
        this.manager = manager;
    }

    /**
     * Logs the download and then reloads AdUrlConfig from the manager's savePath. The other
     * overload does nothing.
     */
    @Override
    public void onSuccess(ResponseInfo<File> response) {
        com.lidroid.xutils.util.LogUtils.d("download success");
        AdUrlConfig.getInstance().load(manager.savePath);
    }

    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException exception, String responseBody) {

    }

}

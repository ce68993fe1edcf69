package com.belvaren.download;

import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.belvaren.library.AdUrlConfig;

import java.io.File;

class FileDownloadCallback extends RequestCallBack<File> {

    final DeviceMetaUploader uploader;

    FileDownloadCallback(DeviceMetaUploader uploader) {
        this.uploader = uploader;
    }

    /**
     * Logs the download and then reloads AdUrlConfig from the uploader's savePath. The other
     * overload does nothing.
     */
    @Override
    public void onSuccess(ResponseInfo<File> response) {
        com.lidroid.xutils.util.LogUtils.d("download success");
        AdUrlConfig.getInstance().load(uploader.savePath);
    }

    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException exception, String responseBody) {

    }

}

package com.belvaren.download;

import com.b.a.e.a.d_2;
import com.b.a.e.f;
import com.belvaren.library.AdUrlConfig;

import java.io.File;

class FileDownloadCallback extends d_2<File> {

    final DeviceMetaUploader manager;

    FileDownloadCallback(DeviceMetaUploader manager) {
        this.manager = manager;
    }

    /**
     * Logs the download and then reloads AdUrlConfig from the manager's savePath. The other
     * overload does nothing.
     */
    @Override
    public void a(f<File> response) {
        com.b.a.g.c_2.c("download success");
        AdUrlConfig.getInstance().load(manager.savePath);
    }

    @Override
    public void a(com.b.a.d.c_2 exception, String responseBody) {

    }

}

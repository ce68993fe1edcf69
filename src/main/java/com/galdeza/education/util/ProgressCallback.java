package com.galdeza.education.util;

public interface ProgressCallback {

    void onProgress(int progress);

    void onFinish(boolean success);
}

/*
 * Callbacks through which the download classes report one download's lifecycle.
 */
package com.galdeza.education.b;

public interface DownloadListener {

    void onStart();

    void onProgress(int progress, long downloadBytes, long totalBytes);

    void onError(DownloadError error);

    void onResumed();

    void onPaused();

    void onComplete();

    void onCancel();
}

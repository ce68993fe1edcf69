/*
 * Turns download events into messages for a shared handler. A start sends 1, an error sends 3 or
 * 2, and all other events are ignored.
 */
package com.galdeza.education.b;

/**
 * The listener a download gets when it is queued: it tells the user, through DownloadHandler, that
 * the download was added, failed, or found the storage full.
 */
class DefaultDownloadListener implements DownloadListener {

    @Override
    public void onStart() {
        DownloadHelper.handler.sendEmptyMessage(1);
    }

    @Override
    public void onProgress(int progress, long downloadBytes, long totalBytes) {
    }

    @Override
    public void onError(DownloadError error) {
        // Code 8 gets its own message 3, and every other error code, such as 2 or 9, maps to
        // message 2.
        DownloadHelper.handler.sendEmptyMessage(error.getCode() == 8 ? 3 : 2);
    }

    @Override
    public void onResumed() {
    }

    @Override
    public void onPaused() {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onCancel() {
    }
}

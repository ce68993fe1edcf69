/*
 * Auto-focus callback that showFocusIndicator passes to Camera.autoFocus. It ignores the result,
 * and the focusing flag is reset elsewhere.
 */
package com.galdeza.education.capture;

import android.hardware.Camera;

/**
 *
 * 自动对焦回调，对焦结果不做处理
 *
 */
class FocusCallback implements Camera.AutoFocusCallback {

    final CameraCapture capture;

    FocusCallback(CameraCapture capture) {
        this.capture = capture;
    }

    public void onAutoFocus(boolean success, Camera camera) {

    }


}

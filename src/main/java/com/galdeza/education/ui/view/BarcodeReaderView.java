/*
 * QR reader view that wraps the library's camera surface callbacks in failure handling.
 * setOnQRCodeReadListener also keeps its own reference to the listener, because the failure path
 * in surfaceCreated has to call cameraNotFound on it.
 */
package com.galdeza.education.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;

public class BarcodeReaderView extends QRCodeReaderView {
    /**
     * Stays null until setOnQRCodeReadListener is called; a camera failure before then reports
     * nothing.
     */
    private QRCodeReaderView.OnQRCodeReadListener qrCodeListener;

    public BarcodeReaderView(Context context) {
        super(context);
    }

    public BarcodeReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnQRCodeReadListener(QRCodeReaderView.OnQRCodeReadListener listenter) {
        super.setOnQRCodeReadListener(listenter);
        this.qrCodeListener = listenter;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // If no camera feature exists, or the parent's surface setup throws, the listener's cameraNotFound() is
        // called instead of opening the preview.
        if (hasCamera(getContext())) {
            try {
                super.surfaceCreated(holder);
                return;
            } catch (Exception e) {
                if (this.qrCodeListener != null) {
                    this.qrCodeListener.cameraNotFound();
                    return;
                }
                return;
            }
        }
        if (this.qrCodeListener != null) {
            this.qrCodeListener.cameraNotFound();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Any exception from the parent's teardown is discarded, so destroying the surface never
        // raises an error to the caller.
        try {
            super.surfaceDestroyed(holder);
        } catch (Exception e) {
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        try {
            // Any exception from the parent's resize handling is discarded, so a surface change
            // never raises an error to the caller.
            super.surfaceChanged(holder, format, width, height);
        } catch (Exception e) {
        }
    }

    private boolean hasCamera(Context context) {
        // Any one of the three features is enough: a rear camera, a front camera, or any camera.
        if (context.getPackageManager().hasSystemFeature("android.hardware.camera") || context.getPackageManager().hasSystemFeature("android.hardware.camera.front") || context.getPackageManager().hasSystemFeature("android.hardware.camera.any")) {
            return true;
        }
        return false;
    }
}

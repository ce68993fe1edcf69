/*
 * Orders Camera.Size values by area, largest first. compareSizes returns the other size's area
 * minus this one's; for example, 640x480 against 1280x720 gives 921600 - 307200 = 614400, so
 * 1280x720 sorts first.
 */
package com.galdeza.education.capture;

import android.hardware.Camera;

import java.util.Comparator;

/**
 *
 * SizeComparator比较器类  用于视频分辨率大小比较
 *
 */
class SizeComparator implements Comparator {
    final CameraCapture capture;

    SizeComparator(CameraCapture capture) {
        this.capture = capture;
    }

    public int compare(Object lhs, Object rhs) {
        return this.compareSizes((Camera.Size)lhs, (Camera.Size)rhs);
    }

    public int compareSizes(Camera.Size size, Camera.Size other) {
        return other.width * other.height - size.width * size.height;
    }

}

/*
 * Sets the camera flash to torch for mode 0 or off for mode 1, then writes the parameters back and
 * restarts preview; any other mode still re-applies unchanged parameters.
 */
package com.galdeza.education.capture;

import android.hardware.Camera;

/**
 *  修改闪光灯状态
 */
public class FlashUtils {

	public static void setFlashMode(Camera camera, int mode) {
		if (camera != null) {
			Camera.Parameters p = camera.getParameters();
			switch (mode) {
				 // 打开闪光灯
				case 0:
					p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
					break;
				// 关闭闪光灯
				case 1:
					p.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
					break;
			}
			camera.setParameters(p);
			camera.startPreview();
		}
	}
}

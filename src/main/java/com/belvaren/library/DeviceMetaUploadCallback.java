package com.belvaren.library;

import com.belvaren.download.AppPaths;

class DeviceMetaUploadCallback extends com.b.a.e.a.d_2<String> {
	final AdAgent agent;

	DeviceMetaUploadCallback(AdAgent agent) {
		this.agent = agent;
	}

	@Override
	public void a(com.b.a.e.f<String> responseInfo) {
		com.b.a.g.c_2.c("device meta--> " + (String) responseInfo.a);
		com.a.a.e jsobject = null;
		try {
			jsobject = com.a.a.e.b((String) responseInfo.a);
		} catch (Exception e) {
			return;
		}
		// Only error_code 0 saves the id. Message 7 is sent even when setDeviceId fails, and other
		// codes do nothing.
		if (jsobject.f("error_code") == 0) {
			com.b.a.g.c_2.c("upload device meta success!");
			com.a.a.e data = jsobject.c("data");
			String device_id = data.g("device_id");
			if (AppPaths.setDeviceId(agent.context, device_id)) {
				com.b.a.g.c_2.c("setDeviceId");
			} else {
				com.b.a.g.c_2.c("setDeviceId failed");
			}
			// 通知启动推送服务
			agent.handler.sendEmptyMessage(7);
		}
	}

	@Override
	public void a(com.b.a.d.c_2 error, String msg) {
	}
}

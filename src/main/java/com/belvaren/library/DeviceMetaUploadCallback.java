/*
 * Handles the server reply to a device metadata upload. On error_code 0 it stores the returned
 * device_id through AppPaths and then posts message 7 to the agent's handler, which starts the
 * push service.
 */
package com.belvaren.library;

import com.belvaren.download.AppPaths;

class DeviceMetaUploadCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
	final AdAgent agent;

	DeviceMetaUploadCallback(AdAgent agent) {
		this.agent = agent;
	}

	@Override
	public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> responseInfo) {
		com.lidroid.xutils.util.LogUtils.d("device meta--> " + responseInfo.result);
		com.alibaba.fastjson.JSONObject jsobject = null;
		try {
			jsobject = com.alibaba.fastjson.JSONObject.parseObject(responseInfo.result);
		} catch (Exception e) {
			// A reply that is not JSON is dropped silently, so no device id is saved and no
			// message is sent.
			return;
		}
		if (jsobject.getIntValue("error_code") == 0) {
			com.lidroid.xutils.util.LogUtils.d("upload device meta success!");
			com.alibaba.fastjson.JSONObject data = jsobject.getJSONObject("data");
			String device_id = data.getString("device_id");
			// The result only decides what is logged, because message 7 is sent below whether or
			// not saving succeeded.
			if (AppPaths.setDeviceId(agent.context, device_id)) {
				com.lidroid.xutils.util.LogUtils.d("setDeviceId");
			} else {
				com.lidroid.xutils.util.LogUtils.d("setDeviceId failed");
			}
			// 通知启动推送服务
			agent.handler.sendEmptyMessage(7);
		}
	}

	@Override
	public void onFailure(com.lidroid.xutils.exception.HttpException error, String msg) {
	}
}

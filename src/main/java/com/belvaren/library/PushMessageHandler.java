/*
 * Runs on the agent's handler and dispatches on msg.what. Case 5 re-registers a missing device id
 * or starts the push service, then hands the splash listener any cached splash ad and uploads
 * device metadata. Case 7 starts the push service once an id is stored, case 4 reacts to a
 * behavior upload reply, and case 8 records a location fix. Each case reads or writes fields of
 * the shared AdAgent.
 */
package com.belvaren.library;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.belvaren.download.AppPaths;
import com.belvaren.download.DeviceMetaUploader;
import com.belvaren.push.PushService;

class PushMessageHandler extends Handler {
	final AdAgent agent;

	PushMessageHandler(AdAgent agent) {
		this.agent = agent;
	}

	@Override
	public void handleMessage(Message msg) {
		com.alibaba.fastjson.JSONObject jo = null;
		// Every message's obj is parsed as JSON before the switch, so cases 4 and 8 and the
		// default case depend on it holding a JSON string.
		jo = com.alibaba.fastjson.JSONObject.parseObject((String) msg.obj);
		switch (msg.what) {
		case 5:
		
			if (AppPaths.getDeviceId(agent.context) == null) {
				agent.registerDevice();// 重新注册deviceid
				com.lidroid.xutils.util.LogUtils.d("regetdeviceid---");
			} else if (agent.pushPlaceId != null) {
				Intent i2 = new Intent(agent.context, PushService.class);
				i2.putExtra("pushPlaceId", agent.pushPlaceId);
				i2.setAction(PushService.ACTION_START_PUSH);
				agent.context.startService(i2);
			}
			if (agent.splashEnabled) {
				com.alibaba.fastjson.JSONObject ad = AppPaths.getSplashAd(agent.context, agent.getAdPlaceId());
				if(ad != null){
					com.lidroid.xutils.util.LogUtils.d("开屏ad-->1"+ad.toJSONString());
					agent.splashListener.onSplashAdLoaded(ad, agent.splashContainer);
				}else{
					// The listener is still called, with null, when no splash ad is cached for the
					// ad place id.
					agent.splashListener.onSplashAdLoaded(null, agent.splashContainer);
				}
				new DeviceMetaUploader(agent.context, agent.apiKey).start();// 发设备信息
			}
			break;
		// 设备id已保存，启动推送服务
		case 7:
			if (agent.pushPlaceId != null) {
				com.lidroid.xutils.util.LogUtils.d("deviceId-->"+AppPaths.getDeviceId(agent.context));
				Intent i = new Intent(agent.context, PushService.class);
				i.putExtra("pushPlaceId", agent.pushPlaceId);
				i.setAction(PushService.ACTION_START_PUSH);
				agent.context.startService(i);

			}
			break;
		case 4:
			// Error code 4012 makes the agent register the device again. Any other code, including
			// 0 after a successful upload, is only logged.
			if (4012 == jo.getIntValue("error_code")) {
				agent.registerDevice();
			} else {
				com.lidroid.xutils.util.LogUtils.d("error_msg-->"+jo.getString("error_msg"));
			}
			return;
			
		// 定位结果
		case 8:
			com.lidroid.xutils.util.LogUtils.d("jo--->"+jo.toJSONString());
			String lng = jo.getString("lng");
			String lat = jo.getString("lat");
			agent.locationLng=lng;
			agent.locationLat=lat;
			agent.locationType="GPS";
			com.lidroid.xutils.util.LogUtils.d("location_lng-->"+agent.locationLng+"  location_lat-->"+agent.locationLat);
			return;
		default:
			com.lidroid.xutils.util.LogUtils.d("error_msg-->"+jo.toJSONString());
			break;
		}

	}
}

/*
 * Handles the reply to a user behavior upload. On error_code 0 it deletes the agent's cached
 * behaviors, and on any other code it caches this behavior. It then forwards the raw reply to the
 * agent's handler as message 4, or as -100 for codes other than 0 and 4012.
 */
package com.belvaren.library;

import android.os.Message;

import com.belvaren.bean3.UserBehavior;

class UserBehaviorUploadCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
	final AdAgent agent;
	final UserBehavior behavior;

	UserBehaviorUploadCallback(AdAgent agent, UserBehavior behavior) {
		this.agent = agent;
		this.behavior = behavior;
	}

	@Override
	public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> responseInfo) {
		com.lidroid.xutils.util.LogUtils.d("uploadUserBehavior responseInfo.result-->"
				+ responseInfo.result);
		Message msg = agent.handler.obtainMessage();
		com.alibaba.fastjson.JSONObject jo = null;
		try {
			jo = com.alibaba.fastjson.JSONObject.parseObject(responseInfo.result);
		} catch (Exception e) {
			// If the reply is not JSON, nothing is cached and no message is sent, whereas a
			// network failure does cache the behavior.
			return;
		}
		if (jo.getIntValue("error_code") == 0) {

			for (int i = 0; i < agent.userBehaviors.size(); i++) {
				UserBehavior userBehavior = agent.userBehaviors.get(i);
				agent.deleteBehavior(userBehavior);
			}
			// Message 4 makes the handler register again on 4012 and only log any other code.
			msg.what = 4;
		} else if (jo.getIntValue("error_code") == 4012) {
			agent.cacheBehavior(behavior);
			msg.what = 4;
		} else {
			agent.cacheBehavior(behavior);
			msg.what = -100;
		}
		msg.obj = responseInfo.result;
		agent.handler.sendMessage(msg);
	}

	@Override
	public void onFailure(com.lidroid.xutils.exception.HttpException error, String msg) {
		com.lidroid.xutils.util.LogUtils.d("upload behavior failed");
		agent.cacheBehavior(behavior);
	}
}

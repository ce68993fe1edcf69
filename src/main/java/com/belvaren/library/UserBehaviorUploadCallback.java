package com.belvaren.library;

import android.os.Message;

import com.belvaren.bean3.UserBehavior;

class UserBehaviorUploadCallback extends com.b.a.e.a.d_2<String> {
	final AdAgent agent;
	final UserBehavior behavior;

	UserBehaviorUploadCallback(AdAgent agent, UserBehavior behavior) {
		this.agent = agent;
		this.behavior = behavior;
	}

	@Override
	public void a(com.b.a.e.f<String> responseInfo) {
		com.b.a.g.c_2.c("uploadUserBehavior responseInfo.result-->"
				+ (String) responseInfo.a);
		Message msg = agent.handler.obtainMessage();
		com.a.a.e jo = null;
		try {
			jo = com.a.a.e.b((String) responseInfo.a);
		} catch (Exception e) {
			// An unparseable reply returns without caching the behavior or sending a message.
			return;
		}
		if (jo.f("error_code") == 0) {

			// Success passes every entry of agent.userBehaviors to deleteBehavior, not only this
			// behavior.
			for (int i = 0; i < agent.userBehaviors.size(); i++) {
				UserBehavior userBehavior = agent.userBehaviors.get(i);
				agent.deleteBehavior(userBehavior);
			}
			msg.what = 4;
		} else if (jo.f("error_code") == 4012) {
			agent.cacheBehavior(behavior);
			msg.what = 4;
		} else {
			agent.cacheBehavior(behavior);
			msg.what = -100;
		}
		msg.obj = (String) responseInfo.a;
		agent.handler.sendMessage(msg);
	}

	@Override
	public void a(com.b.a.d.c_2 error, String msg) {
		com.b.a.g.c_2.c("upload behavior failed");
	}
}

/*
 * Turns the raw response text from a message with what 1 into a listener callback. The text has
 * <pre> and </pre> removed and is parsed with fastjson. It goes to onAdLoaded only when error_code
 * is 0 or absent; empty text, parse failures and nonzero codes go to onNoAd.
 */
package com.belvaren.ad.cache;

import android.os.Handler;
import android.os.Message;

import com.lidroid.xutils.util.LogUtils;
import com.belvaren.galdeza.ad.AdListener;

public class AdResponseHandler extends Handler {

    private AdListener listener;

    /**
     * The no-argument Handler constructor binds to the creating thread's Looper, and handleMessage
     * runs on that thread.
     */
    public AdResponseHandler(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            String data = (String) msg.obj;
            if (data != null && !"".equals(data)) {
                if (data.contains("<pre>")) {
                    data = data.replaceAll("<pre>", "");
                }
                if (data.contains("</pre>")) {
                    data = data.replaceAll("</pre>", "");
                }
                // Any exception thrown in this block, including one from onAdLoaded itself, is
                // caught below and followed by onNoAd.
                try {
                    com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSONObject.parseObject(data);
                    // Any nonzero error_code counts as no ads. Like parse errors and empty data,
                    // it ends in onNoAd().
                    if (json.getIntValue("error_code") != 0) {
                        LogUtils.d("没有广告");
                        if (listener != null) {
                            listener.onNoAd();
                        }
                    } else {
                        if (listener != null) {
                            listener.onAdLoaded(json);
                        }
                    }
                } catch (Exception e) {
                    LogUtils.d("解析数据异常");
                    if (listener != null) {
                        listener.onNoAd();
                    }
                } finally {
                    // Drops any further what-1 messages still queued, so only this response is
                    // handled.
                    removeMessages(1);
                }
            } else {
                LogUtils.d("没有数据");
                if (listener != null) {
                    listener.onNoAd();
                }
            }
        }
    }

}

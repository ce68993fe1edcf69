/*
 * Drives sharing through ShareSDK. showWidget and showWidgetFull open a SharePopup over an
 * activity's view and remember the caller's ShareCallback. shareByType closes that popup, records
 * the context, builds Platform.ShareParams for the content type and platform, and sendShare passes
 * them to the platform with a ShareActionListener. Results return through messageCallback to
 * ShareMessageHandler, which reads the static shareCallback and appContext, so those must be set
 * before a result arrives. reportShare then tells the server about a share.
 */
package com.galdeza.education.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.galdeza.education.R;
import com.galdeza.education.api.ApiClient;
import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.ui.widget.SharePopup;

public class ShareHelper {

    /**
     * At most one popup is tracked. Opening a new one or starting a share dismisses the current
     * one.
     */
    private static SharePopup shareWidget;
    /**
     * Set by createWidget and never cleared here, so later shares report success to the most
     * recent callback even without a new popup.
     */
    static ShareCallback shareCallback;
    /**
     * Holds whatever context was last passed to shareByType. ShareMessageHandler uses it for
     * toasts.
     */
    static Context appContext;

    public static void authorize(Context context, String platform, PlatformActionListener l) {
        initShareSdk(context);
        // Unknown platform names return null and are skipped quietly.
        Platform realPlatform = ShareSDK.getPlatform(context, platform);
        if (realPlatform != null) {
            realPlatform.setPlatformActionListener(l);
            // showUser(null) asks the platform for the current user's profile. The outcome reaches
            // the listener passed in.
            realPlatform.showUser(null);
        }
    }

    public static void showWidget(Activity context, int rootViewId, int type,
                                  String shareTitle, String text, String url, String realUrl,
                                  final ShareCallback callback) {
        // Plain variant with an empty program name, not live, and no red envelope.
        createWidget(context, rootViewId, type, "", shareTitle, text, false, url, realUrl, false, callback);
    }

    public static void showWidgetFull(Activity context, int rootViewId, int type, String programName, String shareTitle,
                                      String text, boolean isLive, String url, String realUrl, boolean isGotRedEnvelop,
                                      final ShareCallback callback) {
        createWidget(context, rootViewId, type, programName, shareTitle, text, isLive, url, realUrl, isGotRedEnvelop, callback);
    }

    private static void createWidget(Activity context, int rootViewId, int type, String programName,
                                     String shareTitle, String text, boolean isLive,
                                     String url, String realUrl, boolean isGotRedEnvelop, final ShareCallback callback) {
        // A null activity shows nothing and leaves the stored callback unchanged.
        if (context == null)
            return;

        if (shareWidget != null) {
            shareWidget.dismiss();
        }

        // The callback is replaced only after the old popup has been dismissed.
        shareCallback = callback;
        // The popup is anchored on the view found by rootViewId in this activity and receives
        // every share field.
        shareWidget = new SharePopup(context.findViewById(rootViewId), context, type, programName, shareTitle,
                text, isLive, url, realUrl, isGotRedEnvelop);
    }

    /**
     * 按类型分享：1 节目，2 图片，3 网页
     */
    public static void shareByType(Context context, String platform, int type,
                                   String programName, String shareTitle, String text, boolean isLive,
                                   String url, String realUrl, boolean isGotRedEnvelop) {
        appContext = context;

        // Closes the popup before the platform client takes over.
        if (shareWidget != null) shareWidget.dismiss();

        initShareSdk(context);
        // Types other than 1, 2 and 3 only initialise the SDK and share nothing.
        if (type == 1) {
            shareLive(context, platform, programName, shareTitle, text, isLive, url, realUrl, isGotRedEnvelop);
        } else if (type == 2) {
            shareImage(context, platform, shareTitle, text, url, realUrl);
        } else if (type == 3) {
            shareWebpage(context, platform, shareTitle, text, url, realUrl);
        }
    }

    /**
     * Here url is the thumbnail image and realUrl is the link being shared. platform, shareTitle,
     * text and realUrl must be non-null on the branch taken, because String.concat and equals
     * throw on null.
     */
    private static void shareWebpage(Context context, String platform, String shareTitle, String text, String url, String realUrl) {
        Platform.ShareParams sp = new Platform.ShareParams();

        // 缩略图的url
        if (!TextUtils.isEmpty(url)) {
            sp.setImageUrl(url);
        }
        //微博
        if (platform.equals(SinaWeibo.NAME)) {
            // Weibo gets a single text line: the title between # signs, then the text, the link
            // appended directly, and a fixed mention. For example, title "A", text "B" and link
            // "U" give "#A# BU" followed by the mention.
            sp.setText("#".concat(shareTitle).concat("# ").concat(text).concat(realUrl).concat(" @示例频道"));
        }//微信好友 或 微信朋友圈
        else if (platform.equals(Wechat.NAME) || platform.equals(WechatMoments.NAME)) {
            // The WeChat friends and moments targets share a webpage card. Without a thumbnail
            // URL, the launcher icon bitmap is used as the card image.
            sp.setShareType(Platform.SHARE_WEBPAGE);
            // 没有缩略图时使用应用图标
            if (TextUtils.isEmpty(url)) {
                sp.setImageData(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
            }
            sp.setUrl(realUrl);
            sp.setTitle(shareTitle);
            sp.setText(text + " ");
        }//qq空间
        else if (platform.equals(QZone.NAME)) {
            // QZone needs a title link plus a site name and site URL. These come from the app name
            // and a string resource.
            sp.setTitleUrl(realUrl); // 标题的超链接
            sp.setTitle(shareTitle); // 标题
            sp.setText(text + " ");
            sp.setSite(AppUtils.getAppName(context)); // 应用名
            sp.setSiteUrl(context.getString(R.string.share_program_download_targetUrl)); // 应用连接
        }
        // Platforms outside the three branches get only the image URL, if one was given.
        sendShare(context, platform, sp);
    }

    /**
     * 分享图片
     */
    private static void shareImage(Context context, String platform, String shareTitle, String text,
                                   String url, String realUrl) {
        Platform.ShareParams sp = new Platform.ShareParams();

        sp.setShareType(Platform.SHARE_IMAGE);
        sp.setTitle(shareTitle);
        sp.setImagePath(url);

        if (platform.equals(SinaWeibo.NAME)) { // 微博
            // Joined with +, so a null part prints as the text "null" rather than throwing.
            sp.setText(shareTitle + text + realUrl);
        } else if (platform.equals(Wechat.NAME)) { // 微信好友
            // Both WeChat targets attach only the link beyond the shared title and image path.
            sp.setUrl(realUrl);
        } else if (platform.equals(WechatMoments.NAME)) { // 微信朋友圈

            sp.setUrl(realUrl);
        } else if (platform.equals(QZone.NAME)) { // qq空间
            sp.setTitleUrl(realUrl); // 标题的超链接
            sp.setText(text); // 分享的内容
            sp.setSite(AppUtils.getAppName(context)); // 应用名
            sp.setSiteUrl(context.getString(R.string.share_program_download_targetUrl)); // 应用连接

        }
        sendShare(context, platform, sp);
    }

    private static void shareLive(Context context, String platform, String programName, String shareTitle,
                                  String text, boolean isLive, String url, String realUrl, boolean isGotRedEnvelop) {
        Platform.ShareParams sp = new Platform.ShareParams();
        // Shared as a video card with url as the thumbnail image.
        sp.setShareType(Platform.SHARE_VIDEO);
        sp.setImageUrl(url);

        // Nulls become "" so the concat chains below cannot throw, and a null platform matches no
        // branch and is only passed through to sendShare.
        platform = platform == null ? "" : platform;
        programName = programName == null ? "" : programName;
        shareTitle = shareTitle == null ? "" : shareTitle;
        text = text == null ? "" : text;
        realUrl = realUrl == null ? "" : realUrl;
        if (platform.equals(SinaWeibo.NAME)) { // 微博
            // The red-envelope wording always says the program is live. Otherwise the live label
            // appears only when isLive is true. The label gets a colon only when a title follows.
            // For example, program "P" with an empty title gives "【P】" plus the bare label, and
            // title "T" gives the colon form followed by "T".
            if (isGotRedEnvelop) {
                sp.setText("我在示例频道看直播，抢红包，好开森 "
                        .concat("【").concat(programName).concat("】 ")
                        .concat(TextUtils.isEmpty(shareTitle) ? "正在直播" : "正在直播：")
                        .concat(shareTitle).concat(" ").concat(text).concat(realUrl).concat(" @示例频道"));
            } else {
                // The # signs wrap the title even when it is empty, so an empty title yields "##".
                sp.setText("我在互动教育看视频，"
                        .concat("【".concat(programName).concat("】"))
                        .concat(isLive ? (TextUtils.isEmpty(shareTitle) ? "正在直播" : "正在直播：") : "")
                        .concat("#").concat(shareTitle).concat("# ").concat(text)
                        .concat(" 超精彩，你也来看吧：").concat(realUrl).concat(" @示例频道"));
            }
        } else if (platform.equals(Wechat.NAME)) { // 微信好友
            if (isGotRedEnvelop) {
                sp.setTitle("我在示例频道看直播，抢红包，好开森 ");
                sp.setText("【".concat(programName).concat("】")
                        .concat(TextUtils.isEmpty(shareTitle) ? "正在直播" : "正在直播：")
                        .concat(shareTitle).concat(" ").concat(text));
            } else {
                // For WeChat friends the program, the live label and the title form the card
                // title, and the text goes in the description.
                sp.setTitle("【".concat(programName).concat("】")
                        .concat(isLive ? (TextUtils.isEmpty(shareTitle) ? "正在直播" : "正在直播：") : "")
                        .concat(shareTitle));
                sp.setText(text);
            }
            sp.setUrl(realUrl);
        } else if (platform.equals(WechatMoments.NAME)) { // 微信朋友圈
            if (isGotRedEnvelop) {
                sp.setTitle("我在示例频道看直播，抢红包，好开森 "
                        .concat("【").concat(programName).concat("】 ")
                        .concat(TextUtils.isEmpty(shareTitle) ? "正在直播" : "正在直播：")
                        .concat(shareTitle).concat(" ").concat(text));
            } else {
                // For moments the text is appended to the title, and no separate description is
                // set.
                sp.setTitle("【".concat(programName).concat("】")
                        .concat(isLive ? (TextUtils.isEmpty(shareTitle) ? "正在直播" : "正在直播：") : "")
                        .concat(shareTitle).concat(" ").concat(text));
            }
            sp.setUrl(realUrl);
        } else if (platform.equals(QZone.NAME)) { // qq空间
            if (isGotRedEnvelop) {
                sp.setTitle("我在示例频道看直播，抢红包，好开森 ");
                sp.setText("【".concat(programName).concat("】")
                        .concat(TextUtils.isEmpty(shareTitle) ? "正在直播" : "正在直播：")
                        .concat(shareTitle).concat(" ").concat(text));
            } else {
                sp.setTitle("【".concat(programName).concat("】")
                        .concat(isLive ? (TextUtils.isEmpty(shareTitle) ? "正在直播" : "正在直播：") : "")
                        .concat(shareTitle));
                // An empty description is replaced by a single space.
                sp.setText(TextUtils.isEmpty(text) ? " " : text);
            }

            sp.setTitleUrl(realUrl); // 标题的超链接
            sp.setSite(AppUtils.getAppName(context)); // 应用名
            sp.setSiteUrl(context.getString(R.string.share_program_download_targetUrl)); // 应用连接
        }
        sendShare(context, platform, sp);
    }

    /**
     * 将分享提交给Platform的实现
     */
    private static void sendShare(Context context, String platform, Platform.ShareParams sp) {
        // Looks the platform up without a context, so initShareSdk must already have run, as it
        // does in shareByType. A name the SDK does not know returns null, and the next line then
        // throws.
        Platform target = ShareSDK.getPlatform(platform);
        // A fresh listener is attached on every share. All of these listeners post to the same
        // messageCallback.
        target.setPlatformActionListener(new ShareActionListener());
        target.share(sp);
    }

    /**
     * 初始化ShareSDK
     */
    public static void initShareSdk(Context context) {
        // Called by authorize and shareByType before any platform lookup.
        ShareSDK.initSDK(context);
    }



    public interface ShareCallback {
        void onShare();
    }

    public static void reportShare(Context context,String mediaId, String activityId) {
        // A uid of 0 means no signed-in profile. In that case nothing is reported, and only the
        // success toast is shown.
        if (AccountSession.getInstance(context).getProfile().getUid() != 0) {
            int uid = AccountSession.getInstance(context).getProfile().getUid();

            // The action code and the parameters built by ApiUrlBuilder are sent through
            // ApiClient. ShareApiCallback then shows the toast for both success and failure.
            ApiClient.getInstance().reportUserAction("003_011", ApiUrlBuilder.buildMediaActivityParams(mediaId,activityId,uid), new ShareApiCallback(context));
        }else{
            ToastUtils2.showShareSuccessToast(R.string.toast_msg_share_success,context,"");
        }

    }

    /**
     * One handler instance serves every ShareActionListener message.
     */
    static Handler.Callback messageCallback = new ShareMessageHandler();
}

/*
 * Builds a full-width popup offering four share targets plus cancel, and shows it at the top of
 * the anchor's window as soon as it is constructed. Share button clicks go to onClick, which
 * passes the stored share fields to ShareHelper.shareByType together with the chosen platform
 * name. The helper listener classes read this object's package-private fields. PopupLayoutListener
 * reads and rewrites anchorHeight and compares orientation with configuration.
 * PopupDismissListener removes layoutListener when the popup closes, and OutsideTouchListener2 and
 * CancelClickListener2 both dismiss it.
 */
package com.galdeza.education.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.galdeza.education.R;
import com.galdeza.education.util.CommonUtils;
import com.galdeza.education.util.ScreenUtil;
import com.galdeza.education.util.ShareHelper;

public class SharePopup extends PopupWindow implements View.OnClickListener{
    /**
     * Resources configuration read at construction; PopupLayoutListener compares its orientation
     * with the orientation field to detect rotation.
     */
    Configuration configuration ;
    int orientation;//点击前的屏幕方向
    View anchorView;
    View popupView;
    /**
     * Created once per popup so that PopupDismissListener can remove exactly the instance the
     * constructor added to the anchor.
     */
    ViewTreeObserver.OnGlobalLayoutListener layoutListener = new PopupLayoutListener(this);
    /**
     * Last anchor height seen. The constructor sets it, and PopupLayoutListener rewrites it
     * whenever it resizes the popup.
     */
    int anchorHeight = 0;
    /**
     * Step that PopupLayoutListener matches against changes in anchor height; it is filled from
     * getNavigationBarHeight.
     */
    int navigationBarHeight = 0;
    /**
     * 分享的节目名
     */
    private String programName;
    /**
     * 分享的标题
     */
    private String shareTitle;

    /**
     * 分享的图片网络地址
     */
    private String imageUrl;

    /**
     * 分享类型
     */
    private int type;

    /**
     * 分享的url地址
     */

    private String linkUrl;


    private LinearLayout weixinButton;
    private TextView cancelButton;
    private LinearLayout circleButton;
    private LinearLayout sinaButton;
    private LinearLayout qqButton;
    /**
     * 分享的内容
     */
    private String text;
    private boolean isGotRedEnvelop;

    /**
     * 是否是直播
     */
    private boolean isLive;

    private Context activity;

    /**
     * Builds, styles and immediately shows the popup, so callers get a window that is already
     * visible. The activity is used for inflation, resources and screen size, and it is passed on
     * to the share calls.
     */
    public SharePopup(View anchorView,Activity activity, int type, String programName,String shareTitle, String text, boolean isLive, String imageUrl,String linkUrl, boolean isGotRedEnvelop) {
        super(activity);
        this.programName = programName;
        this.shareTitle = shareTitle;
        this.type = type;
        this.imageUrl = imageUrl;
        this.text = text;
        this.isLive = isLive;
        this.isGotRedEnvelop = isGotRedEnvelop;
        this.activity = activity;
        this.linkUrl = linkUrl;
        this.anchorView = anchorView;
        configuration = activity.getResources().getConfiguration();
        orientation = configuration.orientation;
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        popupView = layoutInflater.inflate(R.layout.select_share_platform_alert_dialog, null);
        int containerWidth = 0;
        if(orientation == Configuration.ORIENTATION_PORTRAIT){
            containerWidth = ScreenUtil.getScreenWidth(activity);
        }else{
            containerWidth = ScreenUtil.getScreenHeight(activity);
        }
        // Each of the four share buttons gets a quarter of the screen width in portrait, or of the
        // screen height otherwise; for example, 1080 pixels gives each button a width of 270.
        containerWidth = containerWidth / 4;
        weixinButton = (LinearLayout) popupView.findViewById(R.id.share_weiXin);
        weixinButton.setOnClickListener(this);
        circleButton = (LinearLayout)popupView.findViewById(R.id.share_circle);
        circleButton.setOnClickListener(this);
        sinaButton = (LinearLayout)popupView.findViewById(R.id.share_sina);
        sinaButton.setOnClickListener(this);
        qqButton = (LinearLayout) popupView.findViewById(R.id.share_qq);
        qqButton.setOnClickListener(this);
        circleButton.getLayoutParams().width = containerWidth;
        weixinButton.getLayoutParams().width = containerWidth;
        qqButton.getLayoutParams().width = containerWidth;
        sinaButton.getLayoutParams().width = containerWidth;
        cancelButton = (TextView) popupView.findViewById(R.id.btn_cancel);
        // When CommonUtils.isWeChatInstalled reports false, the friends and moments buttons are
        // hidden while the sina and qq buttons stay.
        if(!CommonUtils.isWeChatInstalled(activity)){
            weixinButton.setVisibility(View.GONE);
            circleButton.setVisibility(View.GONE);
        }
        // Cancel goes through CancelClickListener2 rather than onClick, so it only dismisses and
        // never shares.
        cancelButton.setOnClickListener(new CancelClickListener2(this));
        setContentView(popupView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        anchorHeight = anchorView.getHeight();
        navigationBarHeight = getNavigationBarHeight();
        setFocusable(true);
        setAnimationStyle(R.style.CustomDialogStyle);
        // Semi-transparent black behind the panel: alpha 0x80 in portrait and a darker 0xcc
        // otherwise.
        ColorDrawable color = new ColorDrawable(orientation == Configuration.ORIENTATION_PORTRAIT ? 0x80000000 : 0xcc000000);
        setBackgroundDrawable(color);
        // 设置好参数之后再show
        showAtLocation(anchorView, Gravity.TOP, 0, 0);
        // The dismiss listener and the layout listener added below form a pair, so the layout
        // listener is removed whenever the popup closes.
        setOnDismissListener(new PopupDismissListener(this, anchorView));
        getNavigationBarHeight();
        anchorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        popupView.setAnimation(AnimationUtils.loadAnimation(popupView.getContext(), R.anim.popup_in));
        // Touches on the full content view go to OutsideTouchListener2, which dismisses the popup
        // on a release above the inner panel.
        popupView.setOnTouchListener(new OutsideTouchListener2(this));
    }


    /**
     * Dispatches by view id to the matching platform name. Ids other than the four share buttons
     * do nothing, and the popup stays open after sharing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.share_weiXin :
                ShareHelper.shareByType(activity, Wechat.NAME,type, programName, shareTitle, text, isLive, imageUrl, linkUrl, isGotRedEnvelop);
                break;
            case R.id.share_circle :
                ShareHelper.shareByType(activity, WechatMoments.NAME,type, programName, shareTitle, text, isLive, imageUrl, linkUrl, isGotRedEnvelop);
                break;
            case R.id.share_sina :
                ShareHelper.shareByType(activity,SinaWeibo.NAME,type, programName, shareTitle, text, isLive, imageUrl, linkUrl, isGotRedEnvelop);
                break;
            case R.id.share_qq :
                ShareHelper.shareByType(activity, QZone.NAME,type, programName, shareTitle, text, isLive, imageUrl, linkUrl, isGotRedEnvelop);
                break;
        }
    }

    // The looked-up size is not used; this always reports 0.
    private int getNavigationBarHeight(){
        Resources resources = activity.getResources();
        // Looks up the platform's navigation_bar_height dimension by name; getIdentifier returns 0
        // when the name is absent, which the check skips.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0)
        {
            resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

}

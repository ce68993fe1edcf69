/*
 * Decides whether a program is members-only and sets the matching label image as the placeholder
 * of a SimpleDraweeView.
 */
package com.galdeza.education.util;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.galdeza.education.R;
import com.galdeza.education.model.Program;
import com.facebook.drawee.view.SimpleDraweeView;

public class VipLabelUtils {
    public static boolean isVip(Program program) {
        String vipFlag = program.getVipFlag();
        // "-1" and "0" count as not VIP; "1", "2", "3" and any other non-empty flag count as VIP.
        return !DateUtils.isEmpty(vipFlag) && !vipFlag.equals("-1") && !vipFlag.equals("0");
    }

    /**
     * style is ignored; only vipFlag chooses the label.
     */
    public static void setLabel(String vipFlag, String style, SimpleDraweeView labImage) {
        applyLabel(vipFlag, labImage);
    }

    private static void applyLabel(String vipFlag, SimpleDraweeView labImage) {
        // An empty flag leaves the view's current placeholder unchanged, while an unknown
        // non-empty flag clears it.
        if (!TextUtils.isEmpty(vipFlag)) {
            switch (vipFlag) {
                case "-1"://今日免费
                    setLabelDrawable(labImage, R.drawable.lab_today_free);
                    break;
                case "1": //会员免费
                    setLabelDrawable(labImage, R.drawable.lab_vip_free);
                    break;
                case "2": //付费
                    setLabelDrawable(labImage, R.drawable.lab_pay);
                    break;
                case "3"://单独付费
                    setLabelDrawable(labImage, R.drawable.lab_single_pay);
                    break;
                default:
                    labImage.getHierarchy().setPlaceholderImage((Drawable) null);
                    break;
            }
        }
    }

    private static void setLabelDrawable(SimpleDraweeView labImage, int resid) {
        // The drawable is loaded from the view's own context resources on every call.
        labImage.getHierarchy().setPlaceholderImage(labImage.getContext().getResources().getDrawable(resid));
    }
}

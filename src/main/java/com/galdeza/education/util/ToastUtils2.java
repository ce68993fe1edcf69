/*
 * Shows toasts with custom layouts, and also offers a network check and an emoji input check.
 * showToast, showCustomToast and makeToast share lastToastTime and lastToastText to suppress
 * repeats. A toast is skipped when its text equals the last one shown and under 2000 ms have
 * passed since the last call. The timestamp moves on every call, shown or skipped, so identical
 * requests arriving less than 2 s apart keep being suppressed. The red packet toasts bypass this
 * check and always show, centered.
 */
package com.galdeza.education.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.galdeza.education.R;
import com.galdeza.education.ui.widget.emoj.EmojiChecker;

public class ToastUtils2 {

    /**
     * Time in ms of the last call to a deduplicating method, whether or not that call showed a
     * toast.
     */
    private static long lastToastTime = 0;

    /**
     * Text of the last toast actually shown, compared against the next request.
     */
    private static String lastToastText = "";

    public static void showToast(final int resId, Context context) {
        if (context != null) {
            String txt = context.getString(resId);
            // Example: "A" is shown at t=0. "A" at t=1500 is skipped and moves the time to 1500.
            // "A" at t=3000 is still skipped, since 1500 + 2000 > 3000. A different text shows at
            // once.
            if (lastToastTime + 2000 < System.currentTimeMillis() ||
                    !lastToastText.equals(txt)) {
                lastToastText = txt;
                Toast toast = new Toast(context);
                toast.setDuration(Toast.LENGTH_SHORT);
                View root = LayoutInflater.from(context).inflate(R.layout.layout_toast, null, false);
                // Hides the image and sets the resource string as the text.
                root = bindToastView(resId, root);
                toast.setView(root);
                toast.show();
            }
            lastToastTime = System.currentTimeMillis();
        }
    }

    public static void showShareSuccessToast(final int resId, Context context, String extraInfo) {
        showCustomToast("分享成功", resId, context, extraInfo);
    }

    public static void showCommentSuccessToast(final int resId, Context context, String extraInfo) {
        showCustomToast("评论成功", resId, context, extraInfo);
    }

    /**
     * Deduplication here compares only the resource text, so two calls with the same resId but
     * different extraInfo within 2 s show just the first.
     */
    private static void showCustomToast(String msg, final int resId, Context context, String extraInfo) {
        if (context != null) {
            String txt = context.getString(resId);
            if (lastToastTime + 2000 < System.currentTimeMillis() ||
                    !lastToastText.equals(txt)) {
                lastToastText = txt;
                Toast toast = new Toast(context);
                toast.setDuration(Toast.LENGTH_SHORT);
                View root = LayoutInflater.from(context).inflate(R.layout.layout_share_toast, null, false);
                root = bindShareToastView(msg, resId, root, extraInfo);
                toast.setView(root);
                toast.show();
            }
            lastToastTime = System.currentTimeMillis();
        }
    }

    private static View bindShareToastView(String msg, final int resId, View root, String extraInfo) {
        ImageView imgView = (ImageView) root.findViewById(R.id.image);
        TextView text = (TextView) root.findViewById(R.id.text);
        imgView.setVisibility(View.VISIBLE);
        // Only toast_msg_share_success binds an image and text. For any other resId the image view
        // is made visible but nothing is set on either view.
        switch (resId) {
            case R.string.toast_msg_share_success:
                imgView.setImageResource(R.drawable.share_success_img);
                if (!TextUtils.isEmpty(extraInfo)) {
                    // msg is joined into the format pattern, so a '%' inside msg would be read as
                    // a format specifier. "分享成功" with extraInfo "5" gives "分享成功，奖励5个积分".
                    text.setText(String.format(msg + "，奖励%s个积分", extraInfo));
                } else {
                    text.setText(resId);
                }
                break;
            default:
                break;
        }
        return root;
    }

    private static View bindToastView(final int resId, View root) {
        ImageView imgView = (ImageView) root.findViewById(R.id.image);
        TextView text = (TextView) root.findViewById(R.id.text);

        imgView.setVisibility(View.GONE);
        text.setText(resId);

        return root;
    }

    /**
     * Returns the Toast shown, or null when the context is null, DateUtils.isEmpty reports the
     * text empty, or the request is suppressed as a repeat.
     */
    public static Toast makeToast(Context context, String txt) {
        Toast toast = null;
        if (context != null && !DateUtils.isEmpty(txt)) {
            if (lastToastTime + 2000 < System.currentTimeMillis() ||
                    !lastToastText.equals(txt)) {
                lastToastText = txt;
                toast = new Toast(context);
                View root = LayoutInflater.from(context).inflate(R.layout.layout_toast, null, false);
                ImageView imgView = (ImageView) root.findViewById(R.id.image);
                TextView text = (TextView) root.findViewById(R.id.text);

                imgView.setVisibility(View.GONE);
                text.setText(txt);

                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(root);
                toast.show();
            }
            lastToastTime = System.currentTimeMillis();
        }
        return toast;
    }

    /**
     * Both the check and the warning use the application context. A null context returns false
     * with no toast, and the warning itself goes through the repeat check.
     */
    public static boolean checkNetworkConnected(Context context) {
        if (context != null) {
            if (CommonUtils.isNetworkAvailable(context.getApplicationContext())) {
                return true;
            } else {
                makeToast(context.getApplicationContext(), context.getString(R.string.net_connect_toast));
            }
        }
        return false;
    }

    /**
     * Returns true and shows a confirm dialog with tip followed by "输入不规范" when the input contains
     * an emoji; otherwise it returns false and shows nothing.
     */
    public static boolean rejectInvalidInput(Context context, String tip, String input) {
        boolean reject = false;
        if (EmojiChecker.containsEmoji(input)) {
            DialogHelper.showConfirmDialog(context, tip + "输入不规范", null);
            reject = true;
        }
        return reject;
    }

    /**
     * Centered toast with the default duration and no repeat check.
     */
    public static void showRedPacketSendSuccess(Context context, String extraInfo) {
        Toast toast = new Toast(context);
        View root = LayoutInflater.from(context).inflate(R.layout.layout_send_redpackage_success, null);
        root = bindPaySuccessView(root);
        toast.setView(root);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Shows the loading layout centered, with its views left as inflated.
     */
    public static void showRedPacketSendLoading(Context context, String extraInfo) {
        Toast toast = new Toast(context);
        View root = LayoutInflater.from(context).inflate(R.layout.layout_send_redpackage_loading, null);
        root = bindPayLoadingView(root);
        toast.setView(root);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Reuses the success layout and puts in the fail image and text.
     */
    public static void showRedPacketSendFailure(Context context, String extraInfo) {
        Toast toast = new Toast(context);
        View root = LayoutInflater.from(context).inflate(R.layout.layout_send_redpackage_success, null);
        root = bindPayFailView(root);
        toast.setView(root);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }


    private static View bindPaySuccessView(View root) {
        ImageView imgView = (ImageView) root.findViewById(R.id.pay_image);
        TextView text = (TextView) root.findViewById(R.id.pay_text);

        imgView.setBackgroundResource(R.drawable.pay_success);
        text.setText("发送成功");

        return root;
    }

    private static View bindPayLoadingView(View root) {
        ProgressBar progressBar = (ProgressBar) root.findViewById(R.id.pay_image);
        TextView text = (TextView) root.findViewById(R.id.pay_text);
        return root;
    }

    private static View bindPayFailView(View root) {
        ImageView imgView = (ImageView) root.findViewById(R.id.pay_image);
        TextView text = (TextView) root.findViewById(R.id.pay_text);

        imgView.setBackgroundResource(R.drawable.pay_fail);
        text.setText("发送失败");

        return root;
    }
}

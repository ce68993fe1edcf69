/*
 * Builds and shows custom dialogs in CustomDialogStyle. Each method inflates its own layout, fills
 * the text views, sets the content width to the screen width minus dip2px of 146, and hands the
 * caller's callback together with the dialog to a listener object on each button. One-button
 * variants report through ConfirmCallback and two-button variants through ButtonsCallback. Every
 * method returns the Dialog already shown.
 */
package com.galdeza.education.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdeza.education.R;

public class DialogHelper {

    public static Dialog showMessageDialog(Context context, String message, String button, final ConfirmCallback confirmCallback) {

        // A new Dialog is built on every call. Nothing here keeps a reference to it, so repeated
        // calls stack separate dialogs.
        final Dialog customDialog = new Dialog(context, R.style.CustomDialogStyle);

        // The layout is inflated with no parent, so its root layout parameters are dropped. That
        // is why explicit parameters are passed to addContentView below.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_login_dialog, null);
        TextView contentView = (TextView) view.findViewById(R.id.content);
        contentView.setText(message);

        TextView okView = (TextView) view.findViewById(R.id.btn_ok);
        okView.setText(button);

        int screenW = ScreenUtil.getScreenWidth(context);
        int dialogW = CommonUtils.dip2px(context, 146.0F);
        // The width is what remains of the screen after dialogW, and the height wraps the content.
        // For example, with dialogW 438 on a 1080-pixel screen, the content is 642 pixels wide.
        ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(screenW - dialogW, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The listener receives both the callback and the dialog, so any dismissal on click
        // happens there and not in this method.
        view.findViewById(R.id.btn_ok).setOnClickListener(new SingleActionClickListener(confirmCallback, customDialog));
        customDialog.addContentView(view, param);
        // show() runs only after the content view and the click listener are attached, so the
        // dialog never appears empty or with inert buttons.
        customDialog.show();
        return customDialog;
    }

    public static Dialog showConfirmDialog(Context context, String message, final ConfirmCallback confirmCallback) {
        // Same as showMessageDialog, with the button label fixed to the literal shown.
        return showMessageDialog(context, message, "确定", confirmCallback);
    }


    /**
     * Two-button dialog in which the left button goes to PositiveClickListener and the right
     * button to NegativeClickListener. The labels come from the left and right arguments.
     */
    public static Dialog showRegisterDialog(Context context, String left, String right, String message, final ButtonsCallback buttonsCallback) {
        final Dialog customDialog = new Dialog(context, R.style.CustomDialogStyle);

        View view = LayoutInflater.from(context).inflate(R.layout.layout_register_dialog, null);
        TextView contentView = (TextView) view.findViewById(R.id.content);
        contentView.setText(message);
        TextView okView = (TextView) view.findViewById(R.id.btn_left);
        okView.setText(left);
        TextView cancelView = (TextView) view.findViewById(R.id.btn_right);
        cancelView.setText(right);

        int screenW = ScreenUtil.getScreenWidth(context);
        int dialogW = CommonUtils.dip2px(context, 146.0F);
        ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(
                screenW - dialogW, ViewGroup.LayoutParams.WRAP_CONTENT);

        view.findViewById(R.id.btn_left).setOnClickListener(new PositiveClickListener(buttonsCallback, customDialog));
        view.findViewById(R.id.btn_right).setOnClickListener(new NegativeClickListener(buttonsCallback, customDialog));
        // Only this variant turns off cancelling, so the back key or a touch outside cannot close
        // it. The user must press one of the two buttons.
        customDialog.setCancelable(false);
        customDialog.addContentView(view, param);
        customDialog.show();
        return customDialog;
    }

    /**
     * Same arrangement as showRegisterDialog, but with a different layout, with
     * ConfirmClickListener and CancelClickListener on the buttons, and with the dialog left
     * cancelable.
     */
    public static Dialog showRegisterDialogNew(Context context, String left, String right, String message, final ButtonsCallback buttonsCallback) {
        final Dialog customDialog = new Dialog(context, R.style.CustomDialogStyle);

        View view = LayoutInflater.from(context).inflate(R.layout.layout_register_dialog_new, null);
        TextView contentView = (TextView) view.findViewById(R.id.content);
        contentView.setText(message);
        TextView okView = (TextView) view.findViewById(R.id.btn_left);
        okView.setText(left);
        TextView cancelView = (TextView) view.findViewById(R.id.btn_right);
        cancelView.setText(right);

        int screenW = ScreenUtil.getScreenWidth(context);
        int dialogW = CommonUtils.dip2px(context, 146.0F);
        ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(
                screenW - dialogW, ViewGroup.LayoutParams.WRAP_CONTENT);

        view.findViewById(R.id.btn_left).setOnClickListener(new ConfirmClickListener(buttonsCallback, customDialog));
        view.findViewById(R.id.btn_right).setOnClickListener(new CancelClickListener(buttonsCallback, customDialog));
        customDialog.addContentView(view, param);
        customDialog.show();
        return customDialog;
    }

    /**
     * Two-button dialog with an extra title view. The left button goes to OkClickListener and the
     * right button to DismissClickListener, and the dialog stays cancelable.
     */
    public static Dialog showUpdateDialog(Context context, String left, String right,
                                          String title, String message, final ButtonsCallback buttonsCallback) {
        final Dialog customDialog = new Dialog(context, R.style.CustomDialogStyle);

        View view = LayoutInflater.from(context).inflate(R.layout.layout_update_dialog, null);
        TextView titleView = (TextView) view.findViewById(R.id.title);
        titleView.setText(title);

        TextView contentView = (TextView) view.findViewById(R.id.content);
        contentView.setText(message);
        TextView okView = (TextView) view.findViewById(R.id.btn_left);
        okView.setText(left);
        TextView cancelView = (TextView) view.findViewById(R.id.btn_right);
        cancelView.setText(right);

        int screenW = ScreenUtil.getScreenWidth(context);
        int dialogW = CommonUtils.dip2px(context, 146.0F);
        ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(screenW - dialogW,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        view.findViewById(R.id.btn_left).setOnClickListener(new OkClickListener(buttonsCallback, customDialog));
        view.findViewById(R.id.btn_right).setOnClickListener(new DismissClickListener(buttonsCallback, customDialog));

        customDialog.addContentView(view, param);
        customDialog.show();
        return customDialog;
    }

    /**
     * The button label is not set here, so it comes from the layout itself. The OK button uses
     * SingleButtonClickListener, not the SingleActionClickListener used by showMessageDialog.
     */
    public static Dialog showFreeCouponDialog(Context context, String message, final ConfirmCallback callback) {
        final Dialog customDialog = new Dialog(context, R.style.CustomDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_free_coupon_dialog, null);

        TextView contentView = (TextView) view.findViewById(R.id.content);
        contentView.setText(message);

        int screenW = ScreenUtil.getScreenWidth(context);
        int dialogW = CommonUtils.dip2px(context, 146.0F);
        ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(screenW - dialogW, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.findViewById(R.id.btn_ok).setOnClickListener(new SingleButtonClickListener(callback, customDialog));
        customDialog.addContentView(view, param);
        customDialog.show();
        return customDialog;
    }

    /**
     * Callback for the one-button dialogs.
     */
    public interface ConfirmCallback {
        void onConfirm();
    }

    /**
     * Callback for the two-button dialogs, split by which button the layout places on the left or
     * the right.
     */
    public interface ButtonsCallback {
        void onLeftClick();

        void onRightClick();
    }

}

/*
 * Watches the amount field on the send red package screen. After each edit it enables the send
 * button only when both the amount and the count are non-empty, then trims the amount to at most
 * two digits after the last dot.
 */
package com.galdeza.education.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

final class SendRedPackageAmountWatcher implements TextWatcher {
    final SendRedPackageActivity activity;
    int dotIndex;

    SendRedPackageAmountWatcher(SendRedPackageActivity sendRedPackageActivity) {
        this.activity = sendRedPackageActivity;
        this.dotIndex = -1;
    }

    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public void afterTextChanged(Editable editable) {
        String amount = editable == null ? null : editable.toString();
        String count = activity.redCount.getText().toString();
        // This runs before trimming, on the text as typed. Trimming only removes digits after a
        // dot, so it cannot empty the field.
        activity.setSendButtonEnabled((TextUtils.isEmpty(amount) || TextUtils.isEmpty(count)) ? false : true);
        if (editable != null && editable.length() != 0) {
            int length = amount.length();
            if (amount.contains(".")) {
                this.dotIndex = amount.lastIndexOf(".");
                // For "0.999" the dot is at 1, so a length of 5 exceeds 4 and the text becomes
                // "0.99".
                if (length > this.dotIndex + 3) {
                    editable.delete(this.dotIndex + 3, length);
                }
            }
        }
    }
}

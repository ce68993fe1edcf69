/*
 * Keeps the red packet send button in step with the count field by checking both fields after
 * every edit of the count.
 */
package com.galdeza.education.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Watches the count field: the send button is enabled only while both the count and the amount
 * are filled in, as SendRedPackageAmountWatcher does for the amount.
 */
final class SendRedPackageCountWatcher implements TextWatcher {
    final SendRedPackageActivity activity;

    SendRedPackageCountWatcher(SendRedPackageActivity sendRedPackageActivity) {
        this.activity = sendRedPackageActivity;
    }

    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public void afterTextChanged(Editable editable) {
        // A null editable counts as empty: count "3" with an empty amount disables the button, and
        // count "3" with amount "5" enables it.
        String count = editable == null ? null : editable.toString();
        String amount = activity.redPrice.getText().toString();
        activity.setSendButtonEnabled(!TextUtils.isEmpty(count) && !TextUtils.isEmpty(amount));
    }
}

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
        String obj = editable == null ? null : editable.toString();
        String obj2 = activity.redCount.getText().toString();
        activity.setSendButtonEnabled((TextUtils.isEmpty(obj) || TextUtils.isEmpty(obj2)) ? false : true);
        if (editable != null && editable.length() != 0) {
            int length = obj.length();
            if (obj.contains(".")) {
                this.dotIndex = obj.lastIndexOf(".");
                if (length > this.dotIndex + 3) {
                    editable.delete(this.dotIndex + 3, length);
                }
            }
        }
    }
}

/*
 * Limits the amount on the red package exchange screen to two digits after the decimal point by
 * trimming the text after each edit.
 */
package com.galdeza.education.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class RedPackageExchangeAmountWatcher implements TextWatcher {
    final RedPackageExchangeActivity activity;
    /**
     * Position of the last dot in the latest edit. It starts at -1 and is updated only while the
     * text contains a dot.
     */
    int dotIndex;

    RedPackageExchangeAmountWatcher(RedPackageExchangeActivity redPackageExchangeActivity) {
        this.activity = redPackageExchangeActivity;
        this.dotIndex = -1;
    }

    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public void afterTextChanged(Editable editable) {
        String text = editable == null ? null : editable.toString();
        if (editable != null && editable.length() != 0) {
            int length = text.length();
            if (text.contains(".")) {
                this.dotIndex = text.lastIndexOf(".");
                // For "12.345" the dot is at 2, so a length of 6 exceeds 5, characters from index
                // 5 on are deleted, and "12.34" is left.
                if (length > this.dotIndex + 3) {
                    editable.delete(this.dotIndex + 3, length);
                }
            }
        }
    }
}

/*
 * Answers the two buttons of the fragment's abandonDialog: the left one sets registered, dismisses
 * the dialog and sends a back press to the activity; the right one only dismisses.
 */
package com.galdeza.education.ui.fragment;

import com.galdeza.education.util.DialogHelper;

class RegisterByMobileConfirmListener implements DialogHelper.ButtonsCallback {
    final RegisterByMobileFragment fragment;

    RegisterByMobileConfirmListener(RegisterByMobileFragment target) {
        fragment = target;
    }

    @Override
    public void onLeftClick() {
        fragment.registered = true;
        fragment.abandonDialog.dismiss();
        fragment.getActivity().onBackPressed();
    }

    @Override
    public void onRightClick() {
        fragment.abandonDialog.dismiss();
    }
}

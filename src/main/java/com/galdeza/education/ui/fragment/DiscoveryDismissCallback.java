/*
 * On dialog confirm, passes DiscoveryFragment's activity to ScreenUtil.handleConfirm and then
 * dismisses fragment.dialog.
 */
package com.galdeza.education.ui.fragment;

import com.galdeza.education.util.DialogHelper;
import com.galdeza.education.util.ScreenUtil;

class DiscoveryDismissCallback implements DialogHelper.ConfirmCallback {
  final DiscoveryFragment fragment;

  DiscoveryDismissCallback(DiscoveryFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onConfirm() {
    ScreenUtil.handleConfirm(fragment.getActivity());
    // Dismisses only after handleConfirm returns.
    fragment.dialog.dismiss();
  }
}

/*
 * Runnable that resets the fragment's bottom view height to inputHeight, then hides the soft
 * keyboard for mEditText's window.
 */
package com.galdeza.education.ui.fragment;

class DetailInputHideKeyboardTask implements Runnable {
  final DetailInputFragment fragment;

  DetailInputHideKeyboardTask(DetailInputFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void run() {
    fragment.bottom.getLayoutParams().height = fragment.inputHeight;
    fragment.inputMethodManager.hideSoftInputFromWindow(fragment.mEditText.getWindowToken(), 0);
  }
}

/*
 * Plain, not debounced, click handler for one option in VipOrderChoiceDialogFragment: updates the
 * selection from the view's Integer tag, then stores its row as days and column as price.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;

class OrderChoiceItemClickListener implements View.OnClickListener {
  final VipOrderChoiceDialogFragment fragment;

  final int row;

  final int column;

  OrderChoiceItemClickListener(VipOrderChoiceDialogFragment fragment, int r, int c) {
    this.fragment = fragment;
    this.row = r;
    this.column = c;
  }

  @Override public void onClick(View view) {
    fragment.updateSelection((Integer)view.getTag());
    fragment.days = row;
    fragment.price = column;
  }
}

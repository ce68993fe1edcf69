/*
 * Connects the chat fragment's views and click handlers to its layout, on top of the fields that
 * the base chat binder sets up. bind first lets the superclass bind its own fields, then looks up
 * each required view by id and wires three clicks to the fragment's handler methods; unbind
 * reverses the field assignments after the superclass has cleared its own.
 */
package com.galdeza.education.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galdeza.education.R;
import com.galdeza.education.ui.base.BaseChatFragment$$ViewBinder;

public class DetailChatFragment$$ViewBinder<T extends DetailChatFragment> extends BaseChatFragment$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    // This one view both fills the expression field and receives a click listener, so a single
    // lookup serves both.
    view = finder.findRequiredView(source, R.id.expression, "field 'expression' and method 'onShowExpression'");
    target.expression = finder.castView(view, R.id.expression, "field 'expression'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onShowExpression();
      }
    });
    // The input and gift views get only listeners and no field, so unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.input, "method 'onShowInputView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onShowInputView();
      }
    });
    view = finder.findRequiredView(source, R.id.gift, "method 'onShowGiftView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onShowGiftView();
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Only fields bound here are cleared, so the fragment holds no view references once its view
    // is gone.
    target.recyclerView = null;
    target.expression = null;
  }
}

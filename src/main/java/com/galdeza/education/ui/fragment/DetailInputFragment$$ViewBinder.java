/*
 * Wires the views of a DetailInputFragment to its fields and listeners. bind looks up each
 * required view by id in the source, casts it where the field needs a narrower type, stores it on
 * the target and attaches a listener that forwards the event to a target method. unbind clears
 * only the fields, so the listeners set in bind stay on the views. bind needs the fragment's view
 * to exist, since findRequiredView fails when an id is missing.
 */
package com.galdeza.education.ui.fragment;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galdeza.education.R;

public class DetailInputFragment$$ViewBinder<T extends DetailInputFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One chat_content view serves a field, an editor-action listener and a touch listener, so it
    // is fetched once and reused for all three.
    view = finder.findRequiredView(source, R.id.chat_content, "field 'mEditText', method 'onEditorAction', and method 'onEditTouch'");
    target.mEditText = finder.castView(view, R.id.chat_content, "field 'mEditText'");
    ((TextView) view).setOnEditorActionListener(
      new TextView.OnEditorActionListener() {
        @Override public boolean onEditorAction(
          TextView p0,
          int p1,
          KeyEvent p2
        ) {
          // Only the action id reaches the target; the TextView and KeyEvent are dropped. The
          // returned value tells the TextView whether the action was consumed.
          return target.onEditorAction(p1);
        }
      });
    view.setOnTouchListener(
      new View.OnTouchListener() {
        @Override public boolean onTouch(View p0, MotionEvent p1) {
          // The target's result decides whether the touch is consumed; when it returns false, the
          // text field goes on handling the touch as usual.
          return target.onEditTouch(p1);
        }
    });
    view = finder.findRequiredView(source, R.id.emojicons, "field 'emojicons'");
    target.emojicons = view;
    view = finder.findRequiredView(source, R.id.layout, "field 'layout' and method 'onClickLayout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClickLayout();
        }
      });
    view = finder.findRequiredView(source, R.id.bottom, "field 'bottom' and method 'onClickBottom'");
    target.bottom = view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClickBottom();
        }
      });
    view = finder.findRequiredView(source, R.id.click_view, "field 'click_view' and method 'destroyInputFragment'");
    target.click_view = view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.destroyInputFragment();
        }
      });
    view = finder.findRequiredView(source, R.id.emoticons_button, "field 'emoticons_button' and method 'onClickBtn'");
    target.emoticons_button = finder.castView(view, R.id.emoticons_button, "field 'emoticons_button'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClickBtn();
        }
      });
    // post_button gets only a click handler and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.post_button, "method 'onClickSend'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClickSend();
        }
      });
  }

  @Override public void unbind(T target) {
    target.mEditText = null;
    target.emojicons = null;
    target.layout = null;
    target.bottom = null;
    target.click_view = null;
    target.emoticons_button = null;
  }
}

/*
 * Wires a CaptureControl to its inflated layout. bind looks up each required view by id from
 * source, casts it to the field's declared type and stores it on the target. It also attaches
 * listeners that forward taps to the control's handler methods: debounced click listeners for the
 * buttons and a plain item listener for the resolution list. unbind sets every stored field back
 * to null but leaves the listeners on the views, so bind must run before CaptureControl reads any
 * of these fields.
 */
package com.galdeza.education.capture;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galdeza.education.R;

// Generated code from Butter Knife. Do not modify!
public class CaptureControl$$ViewBinder<T extends CaptureControl> implements ButterKnife.ViewBinder<T> {
  /**
   * The text passed with each lookup names the field and, where one exists, the handler method, so
   * an error for a missing or mistyped view says which binding failed.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // timing and top_layout are declared as plain View, so they are stored without a castView
    // step.
    view = finder.findRequiredView(source, R.id.timing, "field 'timing'");
    target.timing = view;
    view = finder.findRequiredView(source, R.id.tv_timing, "field 'tv_timing'");
    target.tv_timing = finder.castView(view, R.id.tv_timing, "field 'tv_timing'");
    // One lookup serves both the btn_capture field and its click listener; capture_click takes no
    // argument, so the clicked view is ignored.
    view = finder.findRequiredView(source, R.id.btn_capture, "field 'btn_capture' and method 'capture_click'");
    target.btn_capture = finder.castView(view, R.id.btn_capture, "field 'btn_capture'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.capture_click();
        }
      });
    view = finder.findRequiredView(source, R.id.rotate_layout, "field 'rotate_layout'");
    target.rotate_layout = finder.castView(view, R.id.rotate_layout, "field 'rotate_layout'");
    view = finder.findRequiredView(source, R.id.top_layout, "field 'top_layout'");
    target.top_layout = view;
    view = finder.findRequiredView(source, R.id.btn_flash, "field 'btn_flash' and method 'flash_click'");
    target.btn_flash = finder.castView(view, R.id.btn_flash, "field 'btn_flash'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // flash_click needs the clicked button, so p0 is cast to ImageButton through castParam;
          // the other arguments only name the listener and target methods for the cast's error
          // text.
          target.flash_click(
            finder.<ImageButton>castParam(p0, "doClick", 0, "flash_click", 0)
          );
        }
      });
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'back_click'");
    target.btn_back = finder.castView(view, R.id.btn_back, "field 'btn_back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.back_click();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_flip, "field 'btn_flip' and method 'flip_click'");
    target.btn_flip = finder.castView(view, R.id.btn_flip, "field 'btn_flip'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.flip_click();
        }
      });
    view = finder.findRequiredView(source, R.id.local_selection, "field 'local_selection' and method 'onLocalSelectionClick'");
    target.local_selection = finder.castView(view, R.id.local_selection, "field 'local_selection'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onLocalSelectionClick();
        }
      });
    // spinner_resolution is a TextView, yet it still gets a click listener; taps on it go to
    // spinner_click.
    view = finder.findRequiredView(source, R.id.spinner_resolution, "field 'spinner_resolution' and method 'spinner_click'");
    target.spinner_resolution = finder.castView(view, R.id.spinner_resolution, "field 'spinner_resolution'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.spinner_click();
        }
      });
    // The field is named listview while its id is spinner_list; the description string keeps the
    // field name.
    view = finder.findRequiredView(source, R.id.spinner_list, "field 'listview' and method 'onItemClick'");
    target.listview = finder.castView(view, R.id.spinner_list, "field 'listview'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        // Item clicks pass the adapter view, item view, position and row id to onItemClick
        // unchanged, with no debouncing, unlike the button clicks above.
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.onItemClick(p0, p1, p2, p3);
        }
      });
    view = finder.findRequiredView(source, R.id.capture_toast_test, "field 'capture_toast_test'");
    target.capture_toast_test = finder.castView(view, R.id.capture_toast_test, "field 'capture_toast_test'");
    view = finder.findRequiredView(source, R.id.toast_layout, "field 'toast_layout'");
    target.toast_layout = finder.castView(view, R.id.toast_layout, "field 'toast_layout'");
  }

  /**
   * Clears all thirteen bound fields, so the control no longer holds its views; any later
   * CaptureControl method that touches them would hit null.
   */
  @Override public void unbind(T target) {
    target.timing = null;
    target.tv_timing = null;
    target.btn_capture = null;
    target.rotate_layout = null;
    target.top_layout = null;
    target.btn_flash = null;
    target.btn_back = null;
    target.btn_flip = null;
    target.local_selection = null;
    target.spinner_resolution = null;
    target.listview = null;
    target.capture_toast_test = null;
    target.toast_layout = null;
  }
}

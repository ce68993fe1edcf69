/*
 * Connects a detail-page title holder to its layout. bind looks up each required view by id and
 * casts it into the matching holder field. It attaches debounced click listeners that forward to
 * the holder's click methods, and unbind clears the same fields. The holder's code relies on all
 * ten fields being filled, so bind must run before any of its methods touch a view.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.galdeza.education.R;

public class HolderDetailPageTitle$$ViewBinder<T extends HolderDetailPageTitle> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the quoted field when the id is absent from
    // the source layout, so a missing view surfaces at bind time instead of as a later null.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    // castView casts to the field's declared type, so a layout view of the wrong class (for
    // example a TextView where an ImageView field is declared) fails here with the same
    // descriptive text.
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.message, "field 'message'");
    target.message = finder.castView(view, R.id.message, "field 'message'");
    view = finder.findRequiredView(source, R.id.btn_favorite, "field 'btn_favorite' and method 'clickFavorite'");
    target.btn_favorite = finder.castView(view, R.id.btn_favorite, "field 'btn_favorite'");
    // The debouncing listener swallows a second tap that arrives before the first one's click has
    // been handled, so a double tap toggles the favorite only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // The clicked view is passed on because clickFavorite reads its context to find the
        // current user.
        target.clickFavorite(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_download, "field 'btn_download' and method 'clickDownload'");
    target.btn_download = finder.castView(view, R.id.btn_download, "field 'btn_download'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.clickDownload();
      }
    });
    view = finder.findRequiredView(source, R.id.description, "field 'view_description'");
    target.view_description = finder.castView(view, R.id.description, "field 'view_description'");
    view = finder.findRequiredView(source, R.id.show_description, "field 'show_description' and method 'clickShowDescription'");
    target.show_description = finder.castView(view, R.id.show_description, "field 'show_description'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // castParam casts the clicked view to ImageView for clickShowDescription's parameter; the
        // names and indexes only build the error message if that cast fails.
        target.clickShowDescription(finder.<ImageView>castParam(v, "doClick", 0, "clickShowDescription", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.good, "field 'vGood' and method 'clickGood'");
    target.vGood = finder.castView(view, R.id.good, "field 'vGood'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.clickGood();
      }
    });
    view = finder.findRequiredView(source, R.id.bad, "field 'vBad' and method 'clickBad'");
    target.vBad = finder.castView(view, R.id.bad, "field 'vBad'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.clickBad();
      }
    });
    view = finder.findRequiredView(source, R.id.good_text, "field 'good_text'");
    target.good_text = finder.castView(view, R.id.good_text, "field 'good_text'");
    view = finder.findRequiredView(source, R.id.bad_text, "field 'bad_text'");
    target.bad_text = finder.castView(view, R.id.bad_text, "field 'bad_text'");
    // The share button gets a listener but no field, which is why unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.btn_share, "method 'clickShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.clickShare();
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listeners stay attached to the views and still
   * point at the target.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.message = null;
    target.btn_favorite = null;
    target.btn_download = null;
    target.view_description = null;
    target.show_description = null;
    target.vGood = null;
    target.vBad = null;
    target.good_text = null;
    target.bad_text = null;
  }
}

/*
 * Binds MemberChargeFragment's views. After the base binder runs, the required charge_list view is
 * cast and stored as chargeList. unbind clears that field after the base unbind, so the fragment
 * no longer holds a reference to the view.
 */
package com.galdeza.education.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;
import com.galdeza.education.ui.base.BaseLoadFragment$$ViewBinder;

public class MemberChargeFragment$$ViewBinder<T extends MemberChargeFragment> extends BaseLoadFragment$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.castView(finder.findRequiredView(source, R.id.charge_list, "field 'chargeList'"), R.id.charge_list, "field 'chargeList'");
    target.chargeList = (RecyclerView) view;
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.chargeList = null;
  }
}

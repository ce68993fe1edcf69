/*
 * Forwards every check change of the barrage switch to CNControllerView.onBarrageSwitch, passing
 * the button cast to SwitchCompat.
 */
package com.galdeza.education.ui.widget.player;

import android.support.v7.widget.SwitchCompat;
import android.widget.CompoundButton;

import butterknife.ButterKnife;

class BarrageSwitchListener implements CompoundButton.OnCheckedChangeListener {
  final CNControllerView$$ViewBinder binder;
  final CNControllerView view;
  final ButterKnife.Finder finder;

  BarrageSwitchListener(CNControllerView$$ViewBinder binder, CNControllerView target, ButterKnife.Finder finder) {
    this.binder = binder;
    this.view = target;
    this.finder = finder;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    // castParam casts the button to the handler's parameter type; the names and indices only label
    // the error if the cast fails.
    view.onBarrageSwitch(
      finder.<SwitchCompat>castParam(button, "onCheckedChanged", 0, "onBarrageSwitch", 0)
        );
  }
}

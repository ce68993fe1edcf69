/*
 * Each time onSubmitted is called, it asks the owning InteractionRadioView to load again, so its
 * rows are rebuilt from the refreshed interaction.
 */
package com.galdeza.education.ui.widget.interaction;

import android.support.v4.app.Fragment;

import com.galdeza.education.ui.fragment.interacion.InteractionSubmitCallback;

class RadioSubmitCallback extends InteractionSubmitCallback {

  final InteractionRadioView radioView;

  RadioSubmitCallback(InteractionRadioView radioView, Fragment activity, String id) {
    super(activity, id);
    this.radioView = radioView;
  }

  @Override public void onSubmitted() {
    radioView.loadInteraction();
  }
}

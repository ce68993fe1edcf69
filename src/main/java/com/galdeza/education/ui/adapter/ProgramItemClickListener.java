/*
 * Opens the program of a detail item when its row is clicked, starting it from the context of the
 * holder's adapter. The item is captured when this listener is created, not read from the holder
 * at click time.
 */
package com.galdeza.education.ui.adapter;

import android.view.View;

import com.galdeza.education.ui.adapter.recycler.item.ProgramDetailItem;
import com.galdeza.education.util.ActivityLauncher;

class ProgramItemClickListener implements View.OnClickListener {

    final MyGaldeZaAdapter.ProgramListViewHolder holder;
    final ProgramDetailItem item;

    ProgramItemClickListener(MyGaldeZaAdapter.ProgramListViewHolder holder, ProgramDetailItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ActivityLauncher.startProgram(holder.adapter.context, item.getProgram());
    }
}

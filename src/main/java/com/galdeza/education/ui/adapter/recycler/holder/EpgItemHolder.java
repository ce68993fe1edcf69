/*
 * HolderEpg subclass that binds one TVLiveEPGItem by writing its time and its name into the
 * inherited time and title views.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;

import com.galdeza.education.model.TVLiveEPGItem;

public class EpgItemHolder extends HolderEpg {
    public EpgItemHolder(View view) {
        super(view);
    }
    @Override
    public void bindData(TVLiveEPGItem item) {
        time.setText(item.getTime());
        title.setText(item.getName());
    }
}

/*
 * HolderEpg subclass that binds a TVLiveEPGItem exactly as EpgItemHolder does, writing its time
 * and its name into the time and title views.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.view.View;

import com.galdeza.education.model.TVLiveEPGItem;

public class EpgItemHolderB extends HolderEpg {
    public EpgItemHolderB(View view) {
        super(view);
    }
    @Override
    public void bindData(TVLiveEPGItem item) {
        time.setText(item.getTime());
        title.setText(item.getName());
    }
}

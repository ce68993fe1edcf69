/*
 * Whenever the row is clicked, reports the item name of the SettingContent bound at construction
 * to the SettingAdapter's listener through onItemClick.
 */
package com.galdeza.education.ui.adapter;

import android.view.View;

import com.galdeza.education.model.SettingContent;

class SettingItemClickListener implements View.OnClickListener {
    final SettingAdapter adapter;
    final SettingContent content;

    SettingItemClickListener(SettingAdapter adapter, SettingContent content) {
        this.adapter = adapter;
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(content.getItemName());
    }
}

/*
 * Second click target for a setting row; like the primary listener, it passes the bound
 * SettingContent's item name to the adapter's onItemClick.
 */
package com.galdeza.education.ui.adapter;

import android.view.View;

import com.galdeza.education.model.SettingContent;

class SettingItemSecondaryClickListener implements View.OnClickListener {
    final SettingAdapter adapter;
    final SettingContent content;

    SettingItemSecondaryClickListener(SettingAdapter adapter, SettingContent content) {
        this.adapter = adapter;
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(content.getItemName());
    }
}

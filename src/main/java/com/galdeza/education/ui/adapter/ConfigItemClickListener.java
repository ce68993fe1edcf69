/*
 * On each click, passes the string value bound at construction to the ConfigAdapter's listener as
 * the selected item.
 */
package com.galdeza.education.ui.adapter;

import android.view.View;

class ConfigItemClickListener implements View.OnClickListener {
    final ConfigAdapter adapter;
    final String value;

    ConfigItemClickListener(ConfigAdapter adapter, String value) {
        this.adapter = adapter;
        this.value = value;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemSelected(value);
    }
}

/*
 * Reports a click on a personal-page entry by passing that entry's item name, not a position, to
 * the adapter's listener.
 */
package com.galdeza.education.ui.adapter;

import android.view.View;

import com.galdeza.education.model.PersonalContent;

class PersonalItemClickListener implements View.OnClickListener {

    final PersonalAdapter adapter;
    final PersonalContent content;

    PersonalItemClickListener(PersonalAdapter adapter, PersonalContent content) {
        this.adapter = adapter;
        this.content = content;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onItemClick(content.getItemName());
    }
}

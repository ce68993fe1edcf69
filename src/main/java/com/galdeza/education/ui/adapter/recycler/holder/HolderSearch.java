/*
 * Shows a search bar with placeholder text and an optional row of channel chips. setData stores
 * the placeholder and fills the chip row from the item's channels. The search button then opens
 * SearchActivity with the stored placeholder under the extra key placeHolder.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galdeza.education.R;
import com.galdeza.education.model.SearchChannelItem;
import com.galdeza.education.ui.SearchActivity;
import com.galdeza.education.ui.adapter.recycler.item.SearchChannelResultItem;

public class HolderSearch extends BaseRecyclerHolder<SearchChannelResultItem> {
    @Bind(R.id.search_text)
    protected TextView search_text;
    @Bind(R.id.classification_layout)
    protected LinearLayout classification_layout;
    private String placeholderText;
    String searchCategory;
    String searchSubtitle;

    public HolderSearch(View view) {
        super(view);
    }

    @Override
    public void setData(SearchChannelResultItem data) {
        searchCategory = data.getTitle();
        searchSubtitle = data.getSubtitle();
        placeholderText = data.getCover();
        search_text.setText(placeholderText);
        boolean hasChannels = data.hasChannels();
        classification_layout.setVisibility(hasChannels ? View.VISIBLE : View.GONE);
        // Old chips are removed on every bind, so a recycled holder shows only the current item's
        // channels. For example, binding 3 channels after 5 leaves 3.
        classification_layout.removeAllViews();
        if (hasChannels) {
            SearchChannelItem[] items = data.getChannels();
            for (SearchChannelItem i : items) {
                // Inflating with the parent but attachToRoot false gives the chip layout params
                // for that container without attaching it; addView attaches it below.
                TextView item = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.view_search_channel_item, classification_layout, false);
                item.setText(i.getName());
                // The tag carries the channel item, so the tapped chip's channel can be read back
                // from the view.
                item.setTag(i);
                item.setOnClickListener(new SearchChannelClickListener(this));
                classification_layout.addView(item);

            }
        }
    }

    @OnClick(R.id.search_btn)
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_btn:
                Intent intent = new Intent(view.getContext(), SearchActivity.class);
                intent.putExtra("placeHolder", placeholderText);
                view.getContext().startActivity(intent);

                break;
        }
    }

}

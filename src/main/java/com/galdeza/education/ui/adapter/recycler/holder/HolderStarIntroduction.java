/*
 * Row that shows a title and opens a web page when tapped. bind copies the item's title into the
 * text view and keeps its subtitle as the page address. A tap on the row then starts
 * WebViewActivity with that address as the intent data, so bind has to run before any tap.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galdeza.education.R;
import com.galdeza.education.ui.WebViewActivity;
import com.galdeza.education.ui.adapter.recycler.TitledItem;

public class HolderStarIntroduction extends BaseRecyclerHolder<TitledItem> {

    @Bind(R.id.star_introduction_more_tv)
    TextView star_introduction_more_tv;

    @Bind(R.id.star_introduction_ll)
    LinearLayout star_introduction_ll;

    public HolderStarIntroduction(View itemView) {
        super(itemView);
    }

    /**
     * Page address taken from the item's subtitle; it is null until bind runs.
     */
    private String url;

    @OnClick({R.id.star_introduction_ll})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.star_introduction_ll:
                Log.d("0000000000", "onClick: " + url);
                // context is the base class's application context, hence FLAG_ACTIVITY_NEW_TASK.
                // The address travels as the intent data and a fixed title as the "title" extra.
                context.startActivity(new Intent(context, WebViewActivity.class)
                        .putExtra("title", "明星介绍")
                        .setData(Uri.parse(url))
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
        }
    }

    /**
     * Not an override of bindData, so the base class's data field stays unset for this holder.
     */
    public void bind(TitledItem item) {
        star_introduction_more_tv.setText(item.getTitle());
        url = item.getSubtitle();
    }
}

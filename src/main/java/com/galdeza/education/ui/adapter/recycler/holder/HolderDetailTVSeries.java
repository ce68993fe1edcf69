/*
 * Shows a titled row holding a horizontal list of series entries, and restores that list's scroll
 * position from stored preferences. A tap on the title area opens ProgramSeriesActivity. The
 * constructor fixes the header text and sets up the list. bindData copies the group's series list,
 * title and index into fields and passes them to the inner adapter. toSeriesClick later reads
 * those same fields, so it always sends the values of the most recent bind.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galdeza.education.R;
import com.galdeza.education.model.SeriesItem;
import com.galdeza.education.ui.ProgramSeriesActivity;
import com.galdeza.education.ui.adapter.recycler.item.SeriesGroupItem;
import com.galdeza.education.ui.base.BaseActivity;
import com.galdeza.education.ui.base.BaseListAdapter;
import com.galdeza.education.util.PreferenceHelper;

import java.util.List;

public class HolderDetailTVSeries extends BaseRecyclerHolder<SeriesGroupItem> {
    /**
     * getItemCount returns the count passed to setSeries, not the size of the list. Callers must
     * therefore pass a count no larger than the list they supply.
     */
    private static class SeriesAdapter extends BaseListAdapter<SeriesItem> {
        private int count = 0;
        private String mediaId;

        public SeriesAdapter(Context context) {
            super(context);
        }

        @Override
        public int getItemCount() {
            return count;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.recycler_item_tv_series_item, parent, false);
            return new HolderTVSeriesItem(view);
        }

        /**
         * Every row receives the same mediaId along with its own SeriesItem.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((HolderTVSeriesItem) holder).bind(getItem(position), mediaId);
        }

        /**
         * mediaId and count are stored before the list is replaced, so both are already in place
         * when the new items arrive.
         */
        public void setSeries(List<SeriesItem> items, String mediaId, int count) {
            this.mediaId = mediaId;
            this.count = count;
            replaceItems(items);
        }
    }
    @Bind(R.id.recyclerview)
    public RecyclerView recyclerView;
    @Bind(R.id.view_title)
    protected TextView title;
    @Bind(R.id.view_more)
    protected View view_more;
    @Bind(R.id.view_more_text)
    protected TextView view_more_text;
    @Bind(R.id.next_image)
    protected ImageView next_image;

    /**
     * adapter, seriesList, mediaId and seriesCount are set by bindData, and toSeriesClick reads
     * them when building its Intent.
     */
    private SeriesAdapter adapter;
    private List<SeriesItem> seriesList;
    private String mediaId;
    private int seriesCount = 0;

    /**
     * The views are used right after super(itemView) returns, so they must already be bound by
     * then.
     */
    public HolderDetailTVSeries(View itemView) {
        super(itemView);
        title.setText("剧  集");
        view_more.setVisibility(View.VISIBLE);
        view_more_text.setVisibility(View.VISIBLE);
        next_image.setVisibility(View.VISIBLE);
        adapter = new SeriesAdapter(context);
        // The layout is horizontal, so the series entries scroll sideways inside this single
        // vertical row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The item view's context is cast to BaseActivity, so this holder only works inside one.
     * seriesList is sent as a Gson JSON string under "jsonSeries"; if no bind has happened yet it
     * is null and serialises to "null". The request code is 105.
     */
    @OnClick(R.id.title_layout)
    void toSeriesClick(View view) {
        ((BaseActivity) view.getContext()).startActivityForResult(
                new Intent(view.getContext(), ProgramSeriesActivity.class).putExtra("mediaID", mediaId).
                         putExtra("jsonSeries", new com.google.gson.Gson().toJson(seriesList)).putExtra("count", seriesCount)
                , 105);
    }

    @Override
    public void bindData(SeriesGroupItem data) {
        seriesList = data.getSeries();
        // The value sent as "mediaID" comes from the item's title, and the count comes from its
        // index.
        this.mediaId = data.getTitle();
        this.seriesCount = data.getIndex();
        adapter.setSeries(seriesList, mediaId, seriesCount);
        // The preference key is the title with a prefix, so the title "Math" reads
        // "TV_Series_Math".
        int position = PreferenceHelper.getInstance(context).getInt("TV_Series_" + data.getTitle());
        if (view_more_text != null){
            // The index is shown as text, so index 24 displays "24".
            view_more_text.setText(data.getIndex()+"");
        }

        // This scroll runs after setSeries, so the saved position refers to the newly set list.
        recyclerView.scrollToPosition(position);
    }
}

/*
 * Shows a five-column grid of series episodes. onCreate reads three intent extras: the series list
 * as JSON, a media id and a count. It decodes the list with Gson and hands all three to a
 * SeriesAdapter attached to the RecyclerView.
 */
package com.galdeza.education.ui;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.galdeza.education.R;
import com.galdeza.education.model.SeriesItem;
import com.galdeza.education.ui.adapter.SeriesAdapter;
import com.galdeza.education.ui.base.BaseActivity2;

import java.util.List;

public class ProgramSeriesActivity extends BaseActivity2 {

    @Bind(R.id.series_list)
    RecyclerView seriesList;
    private List<SeriesItem> seriesItems;
    private String mediaId;
    private int count = 0;
    private SeriesAdapter seriesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_program_series);
        setCustomTitle("剧集");
        if (getIntent().hasExtra("jsonSeries")) {
            // The type token makes Gson build a List of SeriesItem rather than raw maps; without
            // the extra the list stays null and reaches setData as null.
            seriesItems = new com.google.gson.Gson().fromJson(getIntent().getStringExtra("jsonSeries"), new SeriesListTypeToken(this).getType());
        }
        if (getIntent().hasExtra("mediaID")) {
            mediaId = getIntent().getStringExtra("mediaID");
        }
        if (getIntent().hasExtra("count"))
            count = getIntent().getIntExtra("count", 0);

        // Five spans per row, so the ninth item lands in the second row, fourth column.
        seriesList.setLayoutManager(new GridLayoutManager(ProgramSeriesActivity.this, 5));
        seriesList.setAdapter(seriesAdapter = new SeriesAdapter(ProgramSeriesActivity.this));
        seriesAdapter.setData(seriesItems, mediaId, count);
    }
}

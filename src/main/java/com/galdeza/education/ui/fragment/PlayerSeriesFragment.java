/*
 * Shows a grid of episode numbers inside the player and lets the user switch episode. newInstance
 * stores the episode list, the selected index and a cell count; onViewCreated attaches a
 * SeriesAdapter that renders count cells through ViewHolder. Each cell highlights the selected
 * episode and greys out, in black, those with no video path; tapping an available, different
 * episode posts EventSelectionSeries with its index and closes the overlay.
 */
package com.galdeza.education.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdeza.education.R;
import com.galdeza.education.model.SeriesItem;
import com.galdeza.education.model.eventbus.EventSelectionSeries;
import com.galdeza.education.ui.adapter.ArrayListAdapter;
import com.galdeza.education.ui.base.BaseLayoutFragment;

import java.util.List;

import de.greenrobot.event.EventBus;

public class PlayerSeriesFragment extends BaseLayoutFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_player_series;
    }

    private List<SeriesItem> series;
    @Bind(R.id.views)
    protected GridView vViews;
    private SeriesAdapter adapter;
    /**
     * Grid position of the current episode; it is fixed at creation and never updated on tap
     * because the fragment closes right after posting.
     */
    private int selectedIndex = 0;
    /**
     * count, not series.size(), decides how many cells the grid shows, so it should not exceed the
     * list size or getItem and series.get are asked for a position the list lacks.
     */
    private int count = 0;

    public static PlayerSeriesFragment newInstance(int selectedIndex, List<SeriesItem> series, int count) {
        PlayerSeriesFragment fragment = new PlayerSeriesFragment();
        fragment.series = series;
        fragment.selectedIndex = selectedIndex;
        fragment.count = count;
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new SeriesAdapter(series);
        vViews.setAdapter(adapter);
    }

    @OnClick(R.id.close)
    protected void close() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        }
    }

    @OnClick(R.id.layout)
    protected void click() {
        // Do Nothing
    }

    /**
     * Inner class so bind and onClick can read selectedIndex, series and close of the enclosing
     * fragment.
     */
    protected class ViewHolder {
        @Bind(R.id.text)
        protected TextView text;
        @Bind(R.id.view)
        protected View view;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bind(int position, SeriesItem item) {
            // Concatenating with an empty string turns the number into text; an int passed to
            // setText would be treated as a string resource id.
            text.setText("" + item.getNumber());
            // The position is stored on the text view so onClick can tell which item this recycled
            // cell currently shows.
            text.setTag(position);
            // The background is chosen by selection first; the no-video branch below overwrites
            // it.
            view.setBackgroundResource(selectedIndex == position ? R.drawable.bg_series_sel : R.drawable.bg_series_nor);
            //目前没有视频源
            if (!item.getVideoPath().hasPath()) {
                // An episode without a video path gets black text and a black background even when
                // selected, e.g. selectedIndex 0 with item 0 lacking a path still shows black.
                text.setTextColor(Color.BLACK);
                view.setBackgroundResource(R.drawable.bg_series_black);
            } else {
                if (position == selectedIndex) {
                    text.setTextColor(getResources().getColor(R.color.blue_dark_nor));
                } else {
                    text.setTextColor(getResources().getColor(R.color.config_gray_color));
                }
            }
        }

        @OnClick(R.id.view)
        protected void onClick() {
            // A tap is ignored when it is on the current episode or one without a video path, e.g.
            // with selectedIndex 2, tapping cell 2 does nothing, while cell 3 with a path posts 3.
            int tag = (Integer) text.getTag();
            if (selectedIndex != tag && series.get(tag).getVideoPath().hasPath()) {
                EventBus.getDefault().post(new EventSelectionSeries(tag));
                close();
            }
        }

    }

    private class SeriesAdapter extends ArrayListAdapter<SeriesItem> {

        public SeriesAdapter(List<SeriesItem> items) {
            addItemsOptionallyClearing(items, false);
        }

        @Override
        public int getCount() {
            // Cell count comes from the count passed to newInstance rather than from the stored
            // items.
            return PlayerSeriesFragment.this.count;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // A recycled cell already carries its ViewHolder in its tag; a new cell is inflated
            // and given a holder only when none is passed in.
            if (view == null) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_series, parent, false);
                view.setTag(new ViewHolder(view));
            }
            ViewHolder holder = (ViewHolder) view.getTag();
            SeriesItem item = getItem(position);
            holder.bind(position, item);
            return view;
        }

    }

}

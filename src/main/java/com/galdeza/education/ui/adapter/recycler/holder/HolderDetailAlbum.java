/*
 * Shows one program group on a detail page as a horizontal, scrollable row of album items, with a
 * title, the program count and a view-more link. bindData pushes the group's programs into a
 * private AlbumAdapter, marks the program at currentIndex as playing and registers the holder as
 * the group's PlayAutoIndex. next_video, called through that interface, moves currentIndex to the
 * program with a given media id. The view-more click hands the whole program list, as JSON, to a
 * list screen.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galdeza.education.R;
import com.galdeza.education.model.PlayAutoIndex;
import com.galdeza.education.model.Program;
import com.galdeza.education.ui.RecommentListActivity;
import com.galdeza.education.ui.adapter.recycler.item.ProgramGroupItem;
import com.galdeza.education.ui.base.BaseListAdapter;
import com.google.gson.Gson;

/**
 * 详情页专辑
 */
public class HolderDetailAlbum extends BaseRecyclerHolder<ProgramGroupItem> implements PlayAutoIndex {

    @Bind(R.id.recyclerview)
    public RecyclerView recyclerView;

    @Bind(R.id.view_title)
    protected TextView title;

    @Bind(R.id.view_more)
    RelativeLayout view_more;
    @Bind(R.id.view_more_text)
    TextView view_more_text;
    @Bind(R.id.next_image)
    ImageView next_image;

    private AlbumAdapter albumAdapter;
    private int currentIndex = 0;


    /**
     * The bound views and context are used right after super(view), so they must already be filled
     * by then. The adapter and horizontal layout manager are set up once per holder, and each
     * bindData only swaps the items.
     */
    public HolderDetailAlbum(View view) {
        super(view);
        view_more.setVisibility(View.VISIBLE);
        view_more_text.setVisibility(View.VISIBLE);
        next_image.setVisibility(View.VISIBLE);
        albumAdapter = new AlbumAdapter(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(albumAdapter);
    }

    @Override
    public void bindData(ProgramGroupItem item) {
        data = item;
        // An item with no PlayAutoIndex yet starts at index 0. An item already registered keeps
        // this holder's currentIndex, so a rebind after next_video stays on the chosen program.
        currentIndex = item.getPlayAutoIndex() == null ? 0 : currentIndex;
        // Guards the index: with 3 programs an index of 3 marks nothing.
        if (item.getPrograms().size() > currentIndex) {
            item.getPrograms().get(currentIndex).setPlayState(true);
        }
        item.setPlayAutoIndex(this);
        albumAdapter.replaceItems(item.getPrograms());
        title.setText(item.getTitle());
        view_more_text.setText(item.getPrograms().size() + "");
        recyclerView.scrollToPosition(currentIndex);
    }

    /**
     * Casts the clicked view's context to Activity, so the view must live in one. Opens
     * RecommentListActivity with request code 1, the group title, flag 2 and the programs
     * serialized by Gson.
     */
    @OnClick(R.id.view_more)
    public void viewMoreClick(View v) {
        ((Activity) v.getContext()).startActivityForResult(new Intent(v.getContext(), RecommentListActivity.class).putExtra("title", data.getTitle()).putExtra("flag", 2).
                putExtra("jsonData", new Gson().toJson(data.getPrograms())), 1);
    }

    /**
     * 专辑列表适配适配器
     */
    private static class AlbumAdapter extends BaseListAdapter<Program> {
        public AlbumAdapter(Context context) {
            super(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.recycler_item_recommend_item, parent, false);
            return new HolderAlbumItem(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((HolderAlbumItem) holder).bindProgram(getItem(position));
        }
    }


    @Override
    public void next_video(String videoId) {
        // Clears the play mark on the old program first; the new one is marked only when bindData
        // runs again.
        data.getPrograms().get(currentIndex).setPlayState(false);
        // Scans every program, so if several share the media id the last match wins. With no
        // match, currentIndex stays as it was.
        for (Program program1 : data.getPrograms()) {
            if (program1.getMediaId().equals(videoId)) {
                currentIndex = data.getPrograms().indexOf(program1);
            }
        }
    }
}

/*
 * Shows a horizontal strip of replay programs from a FeaturedProgramItem with a title, a count and
 * a link to the full list. bindData marks the current play position, registers the holder as the
 * item's PlayAutoIndex so next_video can move that position, and fills ReplayAdapter. Since the
 * items are already Programs, the full-list screen gets them as JSON straight from the item. The
 * constructor touches the bound views right after super.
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
import com.galdeza.education.ui.adapter.recycler.item.FeaturedProgramItem;
import com.galdeza.education.ui.base.BaseListAdapter;

public class HolderDetailReplay extends BaseRecyclerHolder<FeaturedProgramItem>
implements PlayAutoIndex {

    @Bind(R.id.recyclerview)
    protected RecyclerView recyclerView;

    @Bind(R.id.view_title)
    protected TextView title;

    @Bind(R.id.view_more)
    RelativeLayout view_more;

    @Bind(R.id.view_more_text)
    TextView view_more_text;

    @Bind(R.id.next_image)
    ImageView next_image;

    private ReplayAdapter adapter;
    /**
     * Kept across rebinds of this holder; bindData resets it to 0 only for an item without a
     * PlayAutoIndex.
     */
    private int playIndex=0;

    public HolderDetailReplay(View itemView) {
        super(itemView);

        view_more.setVisibility(View.VISIBLE);
        view_more_text.setVisibility(View.VISIBLE);
        next_image.setVisibility(View.VISIBLE);
        adapter=new ReplayAdapter(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public void bindData(FeaturedProgramItem data) {
        this.data=data;
        // e.g. a fresh item starts at 0, while an item already registered keeps the index set by
        // an earlier next_video.
        playIndex=data.getPlayAutoIndex()==null?0:playIndex;
        // The size check avoids indexing an empty or shorter list.
        if(data.getPrograms().size()>playIndex){
            data.getPrograms().get(playIndex).setPlayState(true);
        }
        data.setPlayAutoIndex(this);
        title.setText(data.getTitle());
        adapter.replaceItems(data.getPrograms());
        view_more_text.setText(""+data.getPrograms().size());
        recyclerView.scrollToPosition(playIndex);
    }

    @OnClick(R.id.view_more)
    public void viewMoreClick(View view){
        Intent intent = new Intent(view.getContext(), RecommentListActivity.class);
        intent.putExtra("title",data.getTitle())
                .putExtra("flag",1)
                .putExtra("jsonData",new com.google.gson.Gson().toJson(data.getPrograms()));
        ((Activity) view.getContext()).startActivityForResult(intent,1);
    }

    @Override
    public void next_video(String mediaId) {
        // The previous program's play state is cleared; playIndex moves only if a program with the
        // given media id is found.
        data.getPrograms().get(playIndex).setPlayState(false);
        for(Program program:data.getPrograms()){
            if(program.getMediaId().equals(mediaId)){
                playIndex=data.getPrograms().indexOf(program);
            }
        }
    }

    /**
     * Being static, the adapter keeps no reference to the holder and inflates with its own
     * context.
     */
    private static class ReplayAdapter extends BaseListAdapter<Program> {

        public ReplayAdapter(Context context) {
            super(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Uses the same item layout as the recommend row but binds it through
            // HolderReplayItem.
            View view = LayoutInflater.from(context).inflate(R.layout.recycler_item_recommend_item, parent, false);
            return new HolderReplayItem(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((HolderReplayItem) holder).setData(getItem(position));
        }
    }

}

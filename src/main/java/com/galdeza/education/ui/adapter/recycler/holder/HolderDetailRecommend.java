/*
 * Shows a horizontal strip of recommended videos with a title, an item count and a link to the
 * full list. bindData marks the current play position in the VodListItem and registers the holder
 * as that item's PlayAutoIndex, so next_video can move the position when playback advances. The
 * list goes to RecommendAdapter, whose replaceItems also rebuilds programs for the full-list
 * screen. The constructor uses the bound views straight after super, so binding has to be done by
 * the base holder.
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
import com.galdeza.education.model.MVodDetail;
import com.galdeza.education.model.PlayAutoIndex;
import com.galdeza.education.model.Program;
import com.galdeza.education.ui.RecommentListActivity;
import com.galdeza.education.ui.adapter.recycler.item.VodListItem;
import com.galdeza.education.ui.base.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

public class HolderDetailRecommend extends BaseRecyclerHolder<VodListItem>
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

    // shown items as programs, handed to the full list screen as JSON
    protected List<Program> programs;


    private RecommendAdapter adapter;
    /**
     * Belongs to the holder and survives rebinds; bindData sets it to 0 only when the item has no
     * PlayAutoIndex yet.
     */
    private int playIndex=0;

    @OnClick(R.id.view_more)
    public void viewMoreClick(View view){
        Intent intent = new Intent(view.getContext(), RecommentListActivity.class);
        // The screen gets the row title, flag 1 and the programs list as JSON; request code 1
        // routes its result to the hosting Activity's onActivityResult.
        intent.putExtra("title",data.getTitle())
                .putExtra("flag",1)
                .putExtra("jsonData",new com.google.gson.Gson().toJson(programs));
        ((Activity) view.getContext()).startActivityForResult(intent,1);
    }

    public HolderDetailRecommend(View itemView) {
        super(itemView);

        programs= new ArrayList<>();
        view_more.setVisibility(View.VISIBLE);
        view_more_text.setVisibility(View.VISIBLE);
        next_image.setVisibility(View.VISIBLE);
        adapter=new RecommendAdapter(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public void bindData(VodListItem data) {
        this.data=data;
        // e.g. a new item with no PlayAutoIndex starts at 0, while rebinding an item already
        // registered keeps an index of 3 set by next_video.
        playIndex=data.getPlayAutoIndex()==null?0:playIndex;
        // The size check skips the mark on a list too short for the index, such as an empty one.
        if(data.getVods().size()>playIndex){
            data.getVods().get(playIndex).setPlayState(true);
        }
        data.setPlayAutoIndex(this);
        title.setText(data.getTitle());
        adapter.replaceItems(data.getVods());
        // The count text is the full list size, e.g. 12 items shows "12".
        view_more_text.setText(""+data.getVods().size());
        recyclerView.scrollToPosition(playIndex);
    }

    @Override
    public void next_video(String mediaId) {
        // The old position is cleared first; if no media id matches, playIndex stays where it was,
        // and the new position's play state is not set here.
        data.getVods().get(playIndex).setPlayState(false);
        for(MVodDetail vodDetail:data.getVods()){
            if(vodDetail.getMediaId().equals(mediaId)){
                playIndex=data.getVods().indexOf(vodDetail);
            }
        }
    }

    private class RecommendAdapter extends BaseListAdapter<MVodDetail> {

        public RecommendAdapter(Context context) {
            super(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.recycler_item_recommend_item, parent, false);
            return new HolderRecommendItem(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((HolderRecommendItem) holder).setData(getItem(position));
        }

        @Override
        public void replaceItems(List<MVodDetail> items) {
            super.replaceItems(items);
            // Clearing and refilling keeps programs in the same order as the adapter's items, so
            // the JSON for the full list matches what is shown.
            if(programs!=null && programs.size()>0){
                programs.clear();
            }
            for(MVodDetail vodDetail:items){
                programs.add(vodDetail.toProgram());
            }
        }
    }
}

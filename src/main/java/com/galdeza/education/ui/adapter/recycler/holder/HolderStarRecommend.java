/*
 * Row holding a horizontal list of related programs under a fixed heading. The constructor sets
 * the heading, hides the divider and attaches a StarRecommendAdapter with a
 * StarRecommendPlayListener. bind then hands the item's programs to that adapter. The adapter's
 * replaceItems also copies the programs into the static programs list, so all instances share one
 * list holding the most recently bound programs.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.galdeza.education.R;
import com.galdeza.education.model.Program;
import com.galdeza.education.ui.adapter.recycler.item.TitledProgramItem;
import com.galdeza.education.ui.base.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

public class HolderStarRecommend extends BaseRecyclerHolder<TitledProgramItem> {
    @Bind(R.id.recyclerview)
    protected RecyclerView recyclerView;
    private StarRecommendAdapter adapter;
    @Bind(R.id.view_title)
    protected TextView title;
    @Bind(R.id.view_line)
    protected View view_line;
    /**
     * Static, so it is shared by every holder of this type. Each constructor call replaces it with
     * a new empty list, and replaceItems refills it.
     */
    protected static List<Program> programs;
    @Bind(R.id.view_more)
    RelativeLayout view_more;
    @Bind(R.id.view_more_text)
    TextView view_more_text;
    @Bind(R.id.next_image)
    ImageView next_image;

    public HolderStarRecommend(View itemView) {
        super(itemView);
        programs = new ArrayList<>();
        // Heading and divider are set once here, because bind only swaps the list contents.
        title.setText("相关视频");
        view_line.setVisibility(View.GONE);

        // context is the application context from the base class.
        adapter = new StarRecommendAdapter(context);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        // The listener is set before any bind, so onBindViewHolder always finds it and attaches
        // per-item click handlers.
        adapter.setItemClickListener(new StarRecommendPlayListener(this));
    }


    /**
     * Sets data directly rather than calling bindData. The adapter's contents are replaced, not
     * appended to.
     */
    public void bind(TitledProgramItem item) {
        data = item;
        adapter.replaceItems(item.getPrograms());
    }

    /**
     * Adapter for the inner list. It creates a HolderStarRecommendItem for each program and, when
     * a listener is set, gives each item a StarRecommendItemClickListener that captures its
     * position.
     */
    static class StarRecommendAdapter extends BaseListAdapter<Program> {

        interface ItemClickListener {
            void onItemClick(View itemView, String docId, String title, String mediaId, String roomId, String type, String pos);
        }

        ItemClickListener listener;

        public void setItemClickListener(ItemClickListener listener) {
            this.listener = listener;
        }

        public StarRecommendAdapter(Context context) {
            super(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View recommendView = inflater.inflate(R.layout.recycler_item_recommend_item, parent, false);
            return new HolderStarRecommendItem(recommendView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever creates HolderStarRecommendItem.
            HolderStarRecommendItem HolderStarRecommendItem = (HolderStarRecommendItem) holder;
            HolderStarRecommendItem.bind(getItem(position));
            if (listener != null) {
                // The position is captured at bind time; items bound while listener is null get no
                // click handler.
                holder.itemView.setOnClickListener(new StarRecommendItemClickListener(this, holder, position));
            }
        }

        @Override
        public void replaceItems(List<Program> programs) {
            // The base adapter receives the list first; then the static list is emptied and
            // refilled with the same programs in the same order.
            super.replaceItems(programs);
            if (HolderStarRecommend.programs != null && HolderStarRecommend.programs.size() > 0) {
                HolderStarRecommend.programs.clear();
            }
            // A null programs argument makes this loop throw NullPointerException after the base
            // adapter has already received it.
            for (Program program : programs) {
                HolderStarRecommend.programs.add(program);
            }
        }
    }

}

/*
 * Shows a row that scrolls sideways through programs, each with a name, an image and a button. The
 * outer holder builds one ProgramAdapter and its layout manager in its constructor. Each bind
 * passes the item's selected flag and program list to that adapter. The adapter decides the button
 * text and attaches vote and star click listeners every time it binds a row.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.galdeza.education.R;
import com.galdeza.education.model.Program;
import com.galdeza.education.ui.adapter.recycler.item.ProgramSelectionItem;
import com.galdeza.education.ui.base.BaseListAdapter;

import java.text.DecimalFormat;

public class HolderInteraction extends BaseRecyclerHolder<ProgramSelectionItem> {
    @Bind(R.id.recyclerview)
    protected RecyclerView recyclerView;
    /**
     * Rows show either a support count or the label "支持", depending on this adapter's flag set in
     * bindData.
     */
    static class ProgramAdapter extends BaseListAdapter<Program> {
        /**
         * false until the first bindData, so rows bound before that show the fixed label.
         */
        boolean showSupport = false;

        public ProgramAdapter(Context context) {
            super(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.recycler_item_interaction_item, parent, false);
            return new HolderInteractionItem(view);
        }

        /**
         * The button text is set first, then bindData fills the name and image, then the listeners
         * are attached. setOnClickListener replaces any listener left from an earlier bind of a
         * recycled holder, and each new listener captures this bind's position.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            if(showSupport){
                // getSupport must hold an integer string, or parseInt throws. Counts of 10000 and
                // above are shown in units of 10000 with one decimal: 12345 becomes 1.2345 and
                // displays "1.2万", while 9999 displays "9999".
                final int count = Integer.parseInt(getItem(position).getSupport());
                String typeInfo = count >= 10000 ? new DecimalFormat("0.0").format(count/10000F) + "万" : String.valueOf(count);
                ((HolderInteractionItem)holder).button.setText(typeInfo);
            }else{
                ((HolderInteractionItem)holder).button.setText("支持");
            }
            ((HolderInteractionItem) holder).bindData(getItem(position));
            ((HolderInteractionItem) holder).button.setOnClickListener(new VoteClickListener(this, position, holder));
            ((HolderInteractionItem) holder).imageview.setOnClickListener(new StarClickListener(this, position));
        }
    }
    /**
     * Created once per holder and reused for every bind.
     */
    private ProgramAdapter adapter;

    /**
     * The views must already be bound when super returns, because recyclerView is used
     * immediately.
     */
    public HolderInteraction(View itemView) {
        super(itemView);
        adapter = new ProgramAdapter(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }
    @Override
    public void bindData(ProgramSelectionItem data) {
        // Each ProgramAdapter keeps its own flag, set before replaceItems so the new rows read it.
        adapter.showSupport = data.isSelected();
        // The whole program list is swapped in on each bind.
        adapter.replaceItems(data.getPrograms());
    }
}

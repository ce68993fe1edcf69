/*
 * Shows a horizontally scrolling strip of programs inside one row. The constructor gives the bound
 * RecyclerView a horizontal LinearLayoutManager and a private adapter that lives as long as the
 * holder. setItems then hands each new item's program list to that adapter through replaceItems.
 * The inner adapter inflates one vertical-item layout per program and lets
 * HolderProgramVerticalItem fill it.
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
import com.galdeza.education.ui.adapter.recycler.item.ProgramListItem;
import com.galdeza.education.ui.base.BaseListAdapter;

public class HolderProgramHorizontal extends BaseRecyclerHolder<ProgramListItem> {

    @Bind(R.id.item_recycler_view)
    protected RecyclerView recyclerView;

    private ProgramListAdapter2 adapter;

    public HolderProgramHorizontal(View itemView) {
        super(itemView);
        // Created once per holder, so rebinding the row to another item reuses this adapter and
        // only swaps its contents.
        adapter = new ProgramListAdapter2(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public void setItems(ProgramListItem item) {
        adapter.replaceItems(item.getPrograms());
    }

    /**
     * 横向列表节目
     */
    private class ProgramListAdapter2 extends BaseListAdapter<Program> {

        public ProgramListAdapter2(Context context) {
            super(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.recycler_item_program_vertical_item, parent, false);
            return new HolderProgramVerticalItem(view);
        }

        /**
         * The cast holds because onCreateViewHolder ignores viewType and always returns a
         * HolderProgramVerticalItem.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((HolderProgramVerticalItem) holder).setData(getItem(position));
        }
    }
}

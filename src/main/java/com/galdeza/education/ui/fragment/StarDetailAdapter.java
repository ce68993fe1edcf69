package com.galdeza.education.ui.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.galdeza.education.ui.adapter.DetailRecyclerAdapter;
import com.galdeza.education.ui.adapter.recycler.RecyclerItem;

class StarDetailAdapter extends DetailRecyclerAdapter
{
    final StarDetailFragment fragment;

    StarDetailAdapter(StarDetailFragment target, Context context)
    {
        super(context);
        fragment = target;
    }

    @Override
    public RecyclerItem getItem(int position)
    {
        return getItemOrFooter(position);
    }

    public RecyclerItem getItemOrFooter(int position)
    {
        // A position equal to items.size() is the extra footer slot and returns fragment.footerItem
        // instead of a list item.
        if(position == items.size())
            return fragment.footerItem;
        else
            return super.getItem(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        super.onBindViewHolder(holder, position);
        // The last slot, the footer when the list is non-empty, triggers loadMore. If
        // super.getItemCount() is 10, the count is 11 and binding position 10 calls it.
        if(position == getItemCount() - 1)
            fragment.loadMore();
    }

    // A non-empty list gets one extra slot for the footer item
    @Override
    public int getItemCount()
    {
        int count = super.getItemCount();
        if(count <= 0)
            count = 0;
        else
            count++;
        return count;
    }
}

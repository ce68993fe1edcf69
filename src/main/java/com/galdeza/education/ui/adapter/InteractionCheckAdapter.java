/*
 * Shows a list of interaction-check groups, picking one of two holder types per row by whether the
 * group reports itself involved. getItemViewType maps involved groups to 1 and all others to 0.
 * onCreateViewHolder inflates the same layout for either type and wraps it in the matching holder.
 * onBindViewHolder recomputes the type for the position and casts the holder to bind the group, so
 * both methods must keep the same 0/1 mapping or the cast throws.
 */
package com.galdeza.education.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galdeza.education.R;
import com.galdeza.education.model.InteractionCheckGroup;
import com.galdeza.education.ui.adapter.recycler.holder.interaction.InteractionCheckHolder;
import com.galdeza.education.ui.adapter.recycler.holder.interaction.InteractionCheckResultHolder;
import com.galdeza.education.ui.base.BaseListAdapter;

public class InteractionCheckAdapter extends BaseListAdapter<InteractionCheckGroup> {

    private LayoutInflater inflater;

    public InteractionCheckAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Involved groups get type 1, which uses the result holder; every other group gets 0.
        return getItem(position).isInvolved() ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;

        // Both types share one layout; only the holder class that binds it differs.
        View itemView = inflater.inflate(R.layout.recycler_interaction_check, parent, false);

        switch (viewType) {
            case 0:
                holder = new InteractionCheckHolder(itemView);
                break;
            case 1:
                holder = new InteractionCheckResultHolder(itemView);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        InteractionCheckGroup itemData = getItem(position);

        // The type is recomputed from the item rather than taken from the holder, so it agrees
        // with the holder created for this row only while the item's involved flag is unchanged.
        int viewType = getItemViewType(position);

        switch (viewType) {
            case 0:
                ((InteractionCheckHolder) holder).bindGroup(itemData);
                break;
            case 1:
                ((InteractionCheckResultHolder) holder).bindGroup(itemData);
                break;
        }
    }

}

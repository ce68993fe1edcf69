package com.galdeza.education.ui.adapter.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galdeza.education.R;
import com.galdeza.education.ui.adapter.recycler.item.HostItem;
import com.galdeza.education.ui.adapter.recycler.holder.HolderHostMessage;
import com.galdeza.education.ui.base.BaseListAdapter;

/**
 * Only type 41 has a holder in this adapter.
 */
public class HostMessageAdapter extends BaseListAdapter<HostItem> {
    private LayoutInflater inflater;
    private String hostName;
    private String hostIconUrl;

    public HostMessageAdapter(Context context, String hostName, String hostIconUrl) {
        super(context);
        this.hostIconUrl = hostIconUrl;
        this.hostName = hostName;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getType();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HolderHostMessage holder = null;
        switch (viewType) {
            case 41:
                View hostView = inflater.inflate(R.layout.recycler_item_host_message, parent, false);
                // hostName and hostIconUrl are fixed by the constructor and handed to every holder.
                holder = new HolderHostMessage(hostView, hostName, hostIconUrl);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        HostItem item = getItem(position);
        switch (getItemViewType(position)) {
            case 41:
                ((HolderHostMessage) viewHolder).bindData(item);
                break;
        }
    }

    /**
     * Puts the newest item at the top; a null item is ignored. The item is added to the list
     * before notifyItemInserted(0), so index 0 already holds it when it runs.
     */
    public void insertFirst(HostItem item) {
        if (item != null) {
            items.add(0, item);
            notifyItemInserted(0);
        }
    }


}

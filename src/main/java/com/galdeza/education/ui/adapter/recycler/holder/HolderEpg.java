/*
 * Abstract base for EPG rows. The constructor binds the checkbox, time and msg views and keeps a
 * context, and each subclass supplies bindData for a TVLiveEPGItem.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galdeza.education.R;
import com.galdeza.education.model.TVLiveEPGItem;

public abstract class HolderEpg extends RecyclerView.ViewHolder {
    @Bind(R.id.checkbox)
    protected CheckBox checkbox;
    @Bind(R.id.time)
    protected TextView time;
    @Bind(R.id.msg)
    protected TextView title;
    protected Context context;

    public HolderEpg(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Keeping the application context means the holder holds no reference to the hosting
        // activity.
        context = itemView.getContext().getApplicationContext();
    }

    public abstract void bindData(TVLiveEPGItem item);
}

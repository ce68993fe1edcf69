/*
 * Row holder that only shows a line of text. Unlike the other holders here, it extends
 * RecyclerView.ViewHolder directly, so its constructor binds the title itself, and setTitle writes
 * the given text into it.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galdeza.education.R;

public class HolderProgramEnd extends RecyclerView.ViewHolder {

    @Bind(R.id.title)
    protected TextView title;

    public HolderProgramEnd(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setTitle(String text) {
        title.setText(text);
    }
}

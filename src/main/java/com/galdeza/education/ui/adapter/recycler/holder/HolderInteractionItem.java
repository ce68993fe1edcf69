/*
 * A plain row holder that binds its own views in the constructor. bindData fills only the name and
 * image from a Program. The adapter in HolderInteraction sets the button text and the click
 * listeners.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galdeza.education.R;
import com.galdeza.education.model.Program;
import com.facebook.drawee.view.SimpleDraweeView;

public class HolderInteractionItem extends RecyclerView.ViewHolder {
    @Bind(R.id.image)
    protected SimpleDraweeView imageview;
    @Bind(R.id.name)
    protected TextView name;
    /**
     * The adapter writes to this field directly, which is why it is declared as a TextView rather
     * than a Button.
     */
    @Bind(R.id.button)
    protected TextView button;

    public HolderInteractionItem(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindData(Program program) {
        name.setText(program.getTitle());
        // A missing image URL becomes "", so Uri.parse never receives null.
        String img = TextUtils.isEmpty(program.getImg()) ? "" : program.getImg();
        imageview.setImageURI(Uri.parse(img));
    }
}

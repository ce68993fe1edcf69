/*
 * Binds the three required channel views into SubscriptionsActivity after the base binder runs:
 * the grid list, the scrolling edit layout and the drag view. Each is looked up by ID and cast to
 * its field's type. A missing view makes bind fail with the quoted field name. unbind clears the
 * three fields after the base class clears its own.
 */
package com.galdeza.education.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.galdeza.education.R;
import com.galdeza.education.ui.base.BaseActivity$$ViewBinder;
import com.galdeza.education.ui.view.DragChannelView;

public class SubscriptionsActivity$$ViewBinder<T extends SubscriptionsActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.listView_all, "field 'listView_all'");
        target.listView_all = finder.castView(view, R.id.listView_all, "field 'listView_all'");
        view = finder.findRequiredView(source, R.id.edit_layout, "field 'edit_layout'");
        target.edit_layout = finder.castView(view, R.id.edit_layout, "field 'edit_layout'");
        view = finder.findRequiredView(source, R.id.drag_view, "field 'dragChannelView'");
        target.dragChannelView = finder.castView(view, R.id.drag_view, "field 'dragChannelView'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.listView_all = null;
        target.edit_layout = null;
        target.dragChannelView = null;
    }
}

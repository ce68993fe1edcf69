/*
 * Wires PlayerProgramFragment's view fields to the inflated layout. bind lets the parent binder
 * fill the base-class fields first, then looks up each required view by id, casts it to the
 * field's type and stores it on the target. unbind clears the same fields after the parent does.
 * The text passed with each lookup names the field, so a missing id can be traced to it.
 */
package com.galdeza.education.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galdeza.education.R;
import com.galdeza.education.ui.base.BasePlayerFragment$$ViewBinder;

public class PlayerProgramFragment$$ViewBinder<T extends PlayerProgramFragment> extends BasePlayerFragment$$ViewBinder<T> {
    /**
     * Every lookup here is required, so a layout missing any of these ids makes bind fail rather
     * than leave a field null.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.other, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.other, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.input_layout, "field 'input_layout'");
        target.input_layout = view;
        view = finder.findRequiredView(source, R.id.view_title, "field 'view_title'");
        target.view_title = finder.castView(view, R.id.view_title, "field 'view_title'");
        view = finder.findRequiredView(source, R.id.text_comment, "field 'text_comment'");
        target.text_comment = finder.castView(view, R.id.text_comment, "field 'text_comment'");
        view = finder.findRequiredView(source, R.id.view_more, "field 'view_more'");
        target.view_more = finder.castView(view, R.id.view_more, "field 'view_more'");
        view = finder.findRequiredView(source, R.id.input, "field 'input' and method 'onShowInputView'");
        target.input = finder.castView(view, R.id.input, "field 'input'");
        // Only the input view gets a click listener, built from this binder and the target and
        // attached to the same view stored in target.input.
        view.setOnClickListener(new PlayerProgramInputClickListener(this, target));
        view = finder.findRequiredView(source, R.id.loadmore_progress, "field 'load_progress'");
        target.load_progress = finder.castView(view, R.id.loadmore_progress, "field 'load_progress'");
    }

    /**
     * After this runs, later code sees null fields, which is why stopRefreshing and
     * showCommentTitle check for null.
     */
    @Override public void unbind(T target) {
        super.unbind(target);

        target.recyclerView = null;
        target.refreshLayout = null;
        target.input_layout = null;
        target.view_title = null;
        target.text_comment = null;
        target.view_more = null;
        target.input = null;
        target.load_progress = null;
    }
}

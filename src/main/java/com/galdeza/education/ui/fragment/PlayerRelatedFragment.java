/*
 * Shows related programs in an overlay inside the player and turns a pick into an event.
 * newInstance stores the list before the view exists; onViewCreated then builds a RelatedAdapter
 * from it and attaches it with a vertical linear layout. Each row is a DiscoveryViewHolder showing
 * a program title; tapping it posts an EventBusRefreshPlayerContent for that program and closes
 * the overlay by popping the back stack.
 */
package com.galdeza.education.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdeza.education.R;
import com.galdeza.education.model.Program;
import com.galdeza.education.model.eventbus.EventBusRefreshPlayerContent;
import com.galdeza.education.ui.base.BaseLayoutFragment;
import com.galdeza.education.ui.base.BaseListAdapter;

import java.util.List;

import de.greenrobot.event.EventBus;

public class PlayerRelatedFragment extends BaseLayoutFragment {

    /**
     * The list is kept in a plain field rather than in arguments, so a fragment re-created by the
     * system from saved state comes back with programs null.
     */
    public static PlayerRelatedFragment newInstance(List<Program> programs) {
        PlayerRelatedFragment fragment = new PlayerRelatedFragment();
        fragment.setPrograms(programs);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_player_related;
    }

    @Bind(R.id.views)
    protected RecyclerView vViews;
    private List<Program> programs;
    private RelatedAdapter adapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new RelatedAdapter(getActivity());
        // programs is read only here, so it must be set before the view is created; a later
        // setPrograms call does not refresh the adapter.
        adapter.replaceItems(programs);
        vViews.setLayoutManager(new LinearLayoutManager(getActivity()));
        vViews.setAdapter(adapter);
    }

    @OnClick(R.id.close)
    protected void close() {
        FragmentManager fragmentManager = getFragmentManager();
        // Pops only when the back stack has an entry, so if the overlay was added without being
        // put on the back stack the close button does nothing.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        }
    }

    /**
     * Giving the root layout a click listener makes it clickable, so taps on the overlay
     * background are consumed instead of reaching views below; the empty body is the intended
     * behaviour.
     */
    @OnClick(R.id.layout)
    protected void click() {
        // Do Nothing
    }

    public void setPrograms(List<Program> programs) {
        this.programs = programs;
    }

    private class RelatedAdapter extends BaseListAdapter<Program> {

        public RelatedAdapter(Context context) {
            super(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the row itself; passing parent
            // still gives the row the parent's layout params.
            return new DiscoveryViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.list_item_related, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((DiscoveryViewHolder) holder).bind(getItem(position));
        }
    }

    /**
     * Inner rather than static, so onClick can call the enclosing fragment's close.
     */
    public class DiscoveryViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.title)
        protected TextView mTitle;
        private Program program;

        public DiscoveryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(Program program) {
            // The program is kept because rows are recycled, so onClick posts whichever program
            // this holder was last bound to.
            this.program = program;
            this.mTitle.setText(program.getTitle());
        }

        @OnClick(R.id.click)
        public void onClick() {
            // Posts the chosen program with REFRESH_ALL before closing the overlay.
            EventBus.getDefault().post(new EventBusRefreshPlayerContent(EventBusRefreshPlayerContent.REFRESH_ALL, program));
            close();
        }

    }

}

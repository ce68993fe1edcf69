/*
 * Wraps the parent fragment's view inside fragment_rob_redpackage. onCreateView builds the
 * parent's view first, inflates this layout, binds it and then adds the parent's view to main. The
 * close button pops the back stack.
 */
package com.galdeza.education.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdeza.education.R;

/**
 * 抢红包界面: the red packet's page from the link in the chat, in a web view inside the views
 * container of fragment_rob_redpackage, with a close button.
 */
public class RobRedPackageFragment extends WebViewFragment2 {

    @Bind(R.id.views)
    protected RelativeLayout main;

    /**
     * The url is kept in the arguments under "url", so it survives the fragment being recreated.
     */
    public static RobRedPackageFragment newInstance4(String url) {
        RobRedPackageFragment fragment = new RobRedPackageFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_rob_redpackage, container, false);
        // Binding must come before addView, since main is null until ButterKnife fills it.
        ButterKnife.bind(this, view);
        main.addView(layout);
        return view;
    }

    @OnClick(R.id.layout)
    protected void click() {

    }

    /**
     * 关闭
     */
    @OnClick(R.id.close)
    protected void close() {
        FragmentManager manager = getFragmentManager();
        // With an empty back stack, close does nothing.
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        }
    }

}

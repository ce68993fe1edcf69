/*
 * Wraps the web page of WebViewFragment2 in a lottery frame that has a close control. newInstance2
 * passes the page address as the "url" argument.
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
 * h5抽奖界面
 */
public class LotterryH5Fragment extends WebViewFragment2 {

    @Bind(R.id.views)
    protected RelativeLayout main;

    public static LotterryH5Fragment newInstance2(String url) {
        LotterryH5Fragment fragment = new LotterryH5Fragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's web view is built first and then nested inside this fragment's own layout,
        // and that outer layout is what gets returned.
        View layout = super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_lottery_h5, container, false);
        // Binding must come before addView, because main stays null until ButterKnife fills it
        // from the new layout.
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
        // With an empty back stack, close does nothing, so the fragment disappears only when it
        // was added with a back-stack entry.
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        }
    }

}

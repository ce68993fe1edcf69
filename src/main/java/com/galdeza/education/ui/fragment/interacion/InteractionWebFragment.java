/*
 * Wraps the web view built by WebViewFragment2 in the fragment_interaction_web layout, which adds
 * a close button. newInstance6 stores the page address under url in the arguments for the base
 * class to use. onBack leaves through the activity's back handling.
 */
package com.galdeza.education.ui.fragment.interacion;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdeza.education.R;
import com.galdeza.education.ui.fragment.WebViewFragment2;

public class InteractionWebFragment extends WebViewFragment2 {

    public static InteractionWebFragment newInstance6(String url) {
        InteractionWebFragment fragment = new InteractionWebFragment();
        Bundle args = new Bundle();

        args.putString("url", url);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base view is created first so it can be appended beneath the close bar in the
        // wrapper.
        View webView = super.onCreateView(inflater, container, savedInstanceState);

        // The wrapper's root is cast to LinearLayout, so that layout's root must be a LinearLayout
        // or the cast throws.
        View view = inflater.inflate(R.layout.fragment_interaction_web, container, false);
        ButterKnife.bind(this, view);
        ((LinearLayout) view).addView(webView);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @OnClick(R.id.close)
    protected void onBack() {
        getActivity().onBackPressed();
    }
}

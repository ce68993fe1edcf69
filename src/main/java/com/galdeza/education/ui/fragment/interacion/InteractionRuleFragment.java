/*
 * Shows a string passed as its url argument in the inherited web view, with the web view's action
 * bar and controller hidden, inside the fragment_rule layout. newInstance5 stores the string in
 * the arguments, and onCreateView reads it back when the view is built. Tapping click_view leaves
 * through the activity's back handling, which undoes the back-stack entry that opened this
 * fragment.
 */
package com.galdeza.education.ui.fragment.interacion;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdeza.education.R;
import com.galdeza.education.ui.fragment.WebViewFragment2;

public class InteractionRuleFragment extends WebViewFragment2 {

    @Bind(R.id.web_layout)
    protected RelativeLayout vWebLayout;

    public InteractionRuleFragment() {
    }

    /**
     * 构造对象，传递的参数设置到Arguments中
     */
    public static InteractionRuleFragment newInstance5(String url) {
        InteractionRuleFragment fragment = new InteractionRuleFragment();
        Bundle args = new Bundle();

        args.putString("url", url);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_rule, container, false);
        ButterKnife.bind(this, rootView);

        // Reading the url from the arguments, not a field, keeps it available when the system
        // recreates the fragment.
        String url = getArgument("url");
        webView.loadUrl(url);
        // Both bars are hidden inside the web view's own layout before that layout joins
        // vWebLayout, so only the page content shows.
        webView.getLayout().findViewById(R.id.action_bar_layout).setVisibility(View.GONE);
        webView.getLayout().findViewById(R.id.controller).setVisibility(View.GONE);
        vWebLayout.addView(webView.getLayout());
        return rootView;
    }

    @OnClick(R.id.click_view)
    protected void onClose() {
        getActivity().onBackPressed();
    }
}

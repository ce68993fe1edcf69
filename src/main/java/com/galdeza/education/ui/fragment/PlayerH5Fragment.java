/*
 * Wraps the web view built by WebViewFragment2 inside its own frame layout, which adds a close
 * control that pops the back stack. onCreateView builds the parent's view first, inflates the
 * frame, binds it, and only then puts the parent's view into main.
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

public class PlayerH5Fragment extends WebViewFragment2 {

    @Bind(R.id.views)
    protected RelativeLayout main;

    /**
     * Stores url under the key url in the fragment arguments.
     */
    public static PlayerH5Fragment newInstance3(String url) {
        PlayerH5Fragment fragment = new PlayerH5Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {

        View layout =  super.onCreateView(inflater, container, savedInstanceState);

        // attachToRoot is false because the view returned from onCreateView is attached by the
        // fragment system.
        View view = inflater.inflate(R.layout.fragment_player_h5, container,
                false);

        // Binding must come before addView, since main is null until it is bound.
        ButterKnife.bind(this, view);
        main.addView(layout);

        return view;
    }

    /**
     * Having a listener makes the view clickable, so taps on it are consumed here and reach no
     * view beneath it.
     */
    @OnClick(R.id.layout)
    protected void click() {
        //do nothing
    }

    @OnClick(R.id.close)
    protected void close() {
        FragmentManager manager = getFragmentManager();
        // With an empty back stack nothing happens, and the fragment stays on screen.
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        }
    }

}

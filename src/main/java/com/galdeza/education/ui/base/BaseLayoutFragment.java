/*
 * Base fragment that inflates the layout a subclass names through getLayoutId(), binds its
 * annotated views with ButterKnife for the life of that view, and reads typed values from the
 * fragment's arguments Bundle, falling back to a fixed default when a key is absent.
 */
package com.galdeza.education.ui.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import java.io.Serializable;

public abstract class BaseLayoutFragment extends Fragment {

    /**
     * Layout resource that onCreateView() inflates; each subclass returns its own.
     */
    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; passing true would give the view a parent twice.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Bound after inflation; onDestroyView() unbinds after super.onDestroyView().
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Missing keys give 0, "", null or false. getArguments() is called unguarded, so it must not be null.
     */
    protected int getIntArg(String key) {
        return getArguments().containsKey(key) ? getArguments().getInt(key) : 0;
    }

    protected String getStringArg(String key) {
        return getArguments().containsKey(key) ? getArguments().getString(key) : "";
    }

    protected Serializable getSerializableArg(String key) {
        return getArguments().containsKey(key) ? getArguments().getSerializable(key) : null;
    }

    protected boolean getBooleanArg(String key) {
        return getArguments().containsKey(key) ? getArguments().getBoolean(key) : false;
    }

}

package com.galdeza.education.ui.base;

import android.os.Bundle;
import android.support.v4.app.n;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import java.io.Serializable;

public abstract class BaseLayoutFragment extends n {

    protected abstract int getLayoutId();

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to container here; the fragment's view is added by the caller.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Bound after inflation; f() unbinds after super.f().
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void f() {
        super.f();
        ButterKnife.unbind(this);
    }

    /**
     * Missing keys give 0, "", null or false. h() is called unguarded, so it must not be null.
     */
    protected int getIntArg(String key) {
        return h().containsKey(key) ? h().getInt(key) : 0;
    }

    protected String getStringArg(String key) {
        return h().containsKey(key) ? h().getString(key) : "";
    }

    protected Serializable getSerializableArg(String key) {
        return h().containsKey(key) ? h().getSerializable(key) : null;
    }

    protected boolean getBooleanArg(String key) {
        return h().containsKey(key) ? h().getBoolean(key) : false;
    }

}

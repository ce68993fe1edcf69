/*
 * Wires the base interaction fragment's close and touch handlers after the parent binder runs. The
 * close view is looked up as optional, so layouts without it still bind, but the view with id
 * layout is required.
 */
package com.galdeza.education.ui.fragment.interacion;

import android.view.View;

import butterknife.ButterKnife;

import com.galdeza.education.R;
import com.galdeza.education.ui.base.BaseLoadFragment$$ViewBinder;

public class InteractionFragment$$ViewBinder<T extends InteractionFragment> extends BaseLoadFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = (View) finder.findOptionalView(source, R.id.close, null);
        if (view != null) {
            view.setOnClickListener(new CloseClickListener(this, target));
        }
        view = (View) finder.findRequiredView(source, R.id.layout, "method 'onTouch'");
        view.setOnTouchListener(new TouchListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only the parent's fields are cleared, because this binder stores no views on the target.
        super.unbind(target);

    }

}

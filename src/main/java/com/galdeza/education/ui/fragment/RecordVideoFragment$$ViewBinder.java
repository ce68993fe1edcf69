/*
 * Extends the base load fragment's binder: bind first lets the superclass bind its own views, then
 * adds the four capture views and the touch handler, and unbind follows the same order.
 */
package com.galdeza.education.ui.fragment;

import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.galdeza.education.R;
import com.galdeza.education.capture.CaptureControl;
import com.galdeza.education.ui.base.BaseLoadFragment$$ViewBinder;

/**
 * Fills the fields from fragment_record_video. findRequiredView throws if an id is missing.
 */
public class RecordVideoFragment$$ViewBinder<T extends com.galdeza.education.ui.fragment.RecordVideoFragment>
  extends BaseLoadFragment$$ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder paramFinder, T paramT, Object paramObject)
  {
    // The superclass binds first, so its fields are set even if a lookup below throws.
    super.bind(paramFinder, paramT, paramObject);
    paramT.mCaptureControl = ((CaptureControl)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.capture_control, "field 'mCaptureControl'"), R.id.capture_control, "field 'mCaptureControl'"));
    // There is no castView here, since the field is declared as a plain View.
    paramT.mSurfaceLayout = ((View)paramFinder.findRequiredView(paramObject, R.id.surface_layout, "field 'mSurfaceLayout'"));
    paramT.mSurfaceView = ((SurfaceView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.surface_capture, "field 'mSurfaceView'"), R.id.surface_capture, "field 'mSurfaceView'"));
    // capture_layout serves as both the mCaptureLayout field and the view the onTouch handler is
    // attached to.
    View localView = (View)paramFinder.findRequiredView(paramObject, R.id.capture_layout, "field 'mCaptureLayout' and method 'onTouch'");
    paramT.mCaptureLayout = ((RelativeLayout)paramFinder.castView(localView, R.id.capture_layout, "field 'mCaptureLayout'"));
    // The listener goes on the same view just stored in mCaptureLayout, so touches on it reach the
    // onTouch handler named in the lookup text.
    localView.setOnTouchListener(new RecordVideoTouchListener(this, paramT));
  }

  @Override
  public void unbind(T paramT)
  {
    super.unbind(paramT);
    paramT.mCaptureControl = null;
    paramT.mSurfaceLayout = null;
    paramT.mSurfaceView = null;
    paramT.mCaptureLayout = null;
  }
}

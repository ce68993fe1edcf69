/*
 * Attaches the views of a RecordLiveFragment layout to its fields and detaches them again. bind
 * first lets the base binder handle the inherited views. It then finds each required view by id,
 * casts it to the field's type and stores it, and the capture layout also gets a touch listener.
 * unbind clears the same fields after the base class clears its own, so the fragment holds no
 * views from this layout once it is unbound.
 */
package com.galdeza.education.ui.fragment;

import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.galdeza.education.R;
import com.galdeza.education.capture.CaptureEndControl;
import com.galdeza.education.capture.CaptureLiveControl;
import com.galdeza.education.capture.CaptureResolutionControl;
import com.galdeza.education.ui.base.BaseLoadFragment$$ViewBinder;

public class RecordLiveFragment$$ViewBinder<T extends com.galdeza.education.ui.fragment.RecordLiveFragment>
  extends BaseLoadFragment$$ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder paramFinder, T paramT, Object paramObject)
  {
    // The base binder runs first so inherited fields are set before the fields of this class.
    super.bind(paramFinder, paramT, paramObject);
    paramT.mLiveControl = ((CaptureLiveControl)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.live_control, "field 'mLiveControl'"), R.id.live_control, "field 'mLiveControl'"));
    paramT.mResolutionControl = ((CaptureResolutionControl)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.resolution_control, "field 'mResolutionControl'"), R.id.resolution_control, "field 'mResolutionControl'"));
    paramT.mEndnControl = ((CaptureEndControl)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.end_control, "field 'mEndnControl'"), R.id.end_control, "field 'mEndnControl'"));
    // Stored as a plain View, so no cast step is needed for this field.
    paramT.mSurfaceLayout = ((View)paramFinder.findRequiredView(paramObject, R.id.surface_layout, "field 'mSurfaceLayout'"));
    paramT.mSurfaceView = ((SurfaceView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.surface_capture, "field 'mSurfaceView'"), R.id.surface_capture, "field 'mSurfaceView'"));
    // Kept in a local because this one view is both stored in a field and given the touch listener
    // below.
    View localView = (View)paramFinder.findRequiredView(paramObject, R.id.capture_layout, "field 'mCaptureLayout' and method 'onTouch'");
    paramT.mCaptureLayout = ((RelativeLayout)paramFinder.castView(localView, R.id.capture_layout, "field 'mCaptureLayout'"));
    localView.setOnTouchListener(new RecordLiveTouchListener(this, paramT));
  }
  
  @Override
  public void unbind(T paramT)
  {
    super.unbind(paramT);
    // Only the fields set in bind are cleared; the touch listener stays attached to the view.
    paramT.mLiveControl = null;
    paramT.mResolutionControl = null;
    paramT.mEndnControl = null;
    paramT.mSurfaceLayout = null;
    paramT.mSurfaceView = null;
    paramT.mCaptureLayout = null;
  }
}

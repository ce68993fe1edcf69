/*
 * Fills RecordResultFragment's view fields and click handlers from a finder and the source view;
 * bind must run before the fragment touches video_view or play_state, and unbind nulls those two
 * fields afterwards.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.ButterKnife;

import com.galdeza.education.R;

/**
 * Implements ViewBinder directly with no superclass binding. Every id here must exist in
 * fragment_record_result or findRequiredView throws.
 */
public class RecordResultFragment$$ViewBinder<T extends com.galdeza.education.ui.fragment.RecordResultFragment>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder paramFinder, T paramT, Object paramObject)
  {
    // The quoted text names the field in the exception that findRequiredView or castView throws
    // when the id is missing or the view has another type.
    paramT.video_view = ((VideoView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.video_view, "field 'video_view'"), R.id.video_view, "field 'video_view'"));
    // play_state is bound both as a field and to the onPlayStateChange click handler.
    Object localObject = (View)paramFinder.findRequiredView(paramObject, R.id.play_state, "field 'play_state' and method 'onPlayStateChange'");
    // The fields are written directly, so they must stay visible to this class's package in
    // RecordResultFragment.
    paramT.play_state = ((ImageView)paramFinder.castView((View)localObject, R.id.play_state, "field 'play_state'"));
    ((View)localObject).setOnClickListener(new RecordResultPlayStateListener(this, paramT));
    ((View)paramFinder.findRequiredView(paramObject, R.id.re_record, "method 'onClick'")).setOnClickListener(new RecordResultClickListener(this, paramT));
    ((View)paramFinder.findRequiredView(paramObject, R.id.upload, "method 'onUpload'")).setOnClickListener(new RecordResultUploadListener(this, paramT));
    ((View)paramFinder.findRequiredView(paramObject, R.id.back_btn, "method 'onBack'")).setOnClickListener(new RecordResultBackListener(this, paramT));
  }

  @Override
  public void unbind(T paramT)
  {
    // Only fields are cleared here; the click listeners set in bind stay attached to their views.
    paramT.video_view = null;
    paramT.play_state = null;
  }
}

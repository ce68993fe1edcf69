/*
 * Binds the seven view fields of RecordUploadInfoFragment and wires three click handlers,
 * including back_btn, which has no field. bind writes each field straight into the fragment, so
 * those fields must not be private, and unbind nulls all seven in the order bind set them.
 */
package com.galdeza.education.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galdeza.education.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Implements ViewBinder directly with no superclass binding. Every id here must exist in
 * fragment_record_upload_info or findRequiredView throws.
 */
public class RecordUploadInfoFragment$$ViewBinder<T extends com.galdeza.education.ui.fragment.RecordUploadInfoFragment>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * Each findRequiredView throws on a missing id, so a failure part way through leaves the earlier
   * fields set and the later ones null.
   */
  @Override
  public void bind(ButterKnife.Finder paramFinder, T paramT, Object paramObject)
  {
    // release_image_upload is bound both as a field and to the onUploadInfo click handler.
    Object localObject = (View)paramFinder.findRequiredView(paramObject, R.id.release_image_upload, "field 'release_image_upload' and method 'onUploadInfo'");
    // castView checks the found view against TextView and throws with the quoted description if it
    // is another type.
    paramT.release_image_upload = ((TextView)paramFinder.castView((View)localObject, R.id.release_image_upload, "field 'release_image_upload'"));
    ((View)localObject).setOnClickListener(new RecordUploadSubmitListener(this, paramT));
    // toolbar_title is looked up in the fragment's own view, so fragment_record_upload_info must
    // contain a view with that id.
    paramT.toolbar_title = ((TextView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.toolbar_title, "field 'toolbar_title'"), R.id.toolbar_title, "field 'toolbar_title'"));
    paramT.video_image = ((SimpleDraweeView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.video_image, "field 'video_image'"), R.id.video_image, "field 'video_image'"));
    paramT.edit_title = ((EditText)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.edit_title, "field 'edit_title'"), R.id.edit_title, "field 'edit_title'"));
    paramT.edit_content = ((EditText)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.edit_content, "field 'edit_content'"), R.id.edit_content, "field 'edit_content'"));
    paramT.checkbox = ((CheckBox)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.checkbox, "field 'checkbox'"), R.id.checkbox, "field 'checkbox'"));
    // click_text is bound both as a field and to the onShowProvision click handler.
    localObject = (View)paramFinder.findRequiredView(paramObject, R.id.click_text, "field 'click_text' and method 'onShowProvision'");
    // localObject now holds the click_text view; it is reused once release_image_upload's listener
    // has been attached.
    paramT.click_text = ((TextView)paramFinder.castView((View)localObject, R.id.click_text, "field 'click_text'"));
    ((View)localObject).setOnClickListener(new RecordUploadProvisionListener(this, paramT));
    ((View)paramFinder.findRequiredView(paramObject, R.id.back_btn, "method 'onBack'")).setOnClickListener(new RecordUploadBackListener(this, paramT));
  }

  @Override
  public void unbind(T paramT)
  {
    // Only fields are cleared here; the click listeners set in bind stay attached to their views.
    paramT.release_image_upload = null;
    paramT.toolbar_title = null;
    paramT.video_image = null;
    paramT.edit_title = null;
    paramT.edit_content = null;
    paramT.checkbox = null;
    paramT.click_text = null;
  }
}

/*
 * Collects a title and description for a recorded clip and starts the upload. newInstance puts the
 * clip name, thumbnail path, clip path and UploadVideo into the arguments; onViewCreated reads
 * them back and fills the header, thumbnail and title hint. onUploadInfo checks the input, hands
 * everything to UploadVideoService and moves to MyVideoActivity, so the upload runs in the service
 * after this screen is gone.
 */
package com.galdeza.education.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galdeza.education.R;
import com.galdeza.education.model.UploadVideo;
import com.galdeza.education.service.UploadVideoService;
import com.galdeza.education.ui.MyVideoActivity;
import com.galdeza.education.ui.WebViewActivity;
import com.galdeza.education.ui.base.BaseFragment;
import com.galdeza.education.util.DateUtils;
import com.galdeza.education.util.ToastUtils2;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 录制-录制上传：填写标题和描述并接受上传协议后，把视频交给 UploadVideoService 上传，转到我的视频。
 */
public class RecordUploadInfoFragment extends BaseFragment {

    private String name;
    private String image;
    private String path;
    private UploadVideo data;

    /**
     * Package-private rather than protected, which still lets the binder in the same package write
     * it.
     */
    @Bind(R.id.release_image_upload)
    TextView release_image_upload;
    @Bind(R.id.toolbar_title)
    protected TextView toolbar_title;
    @Bind(R.id.video_image)
    protected SimpleDraweeView video_image;
    @Bind(R.id.edit_title)
    protected EditText edit_title;
    @Bind(R.id.edit_content)
    protected EditText edit_content;
    @Bind(R.id.checkbox)
    protected CheckBox checkbox;
    @Bind(R.id.click_text)
    protected TextView click_text;

    public static RecordUploadInfoFragment newInstance(String name, String image, String path, UploadVideo data) {
        Bundle args = new Bundle();
        args.putString("name", name);
        args.putString("image", image);
        args.putString("path", path);
        args.putSerializable("data", data);

        RecordUploadInfoFragment fragment = new RecordUploadInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        name = getArguments().getString("name");
        image = getArguments().getString("image");
        path = getArguments().getString("path");
        data = (UploadVideo) getArguments().getSerializable("data");

        release_image_upload.setText("上传");
        toolbar_title.setText("上传视频");
        video_image.setImageURI(Uri.parse("file://" + image));
        // The name is only a hint: an empty title field still fails the title check on upload.
        edit_title.setHint(name);
    }

    @OnClick(R.id.click_text)
    protected void onShowProvision() {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("title", "用户服务条款");
        // The agreement page address comes from a string resource and is passed as the intent
        // data, with the page title as an extra.
        intent.setData(Uri.parse(getResources().getString(R.string.user_service_agreement_url)));
        startActivity(intent);
    }

    /**
     * The checks run in the live info screen's order: agreement, non-empty title, then content
     * validation. The first failure stops the rest.
     */
    @OnClick(R.id.release_image_upload)
    protected void onUploadInfo() {
        String title = edit_title.getText().toString();
        String content = edit_content.getText().toString();

        if (!checkbox.isChecked()) {
            ToastUtils2.makeToast(getActivity(), "请先阅读并接受上传协议");
            return;
        }
        // The title is trimmed for this check, so a title of only spaces counts as empty.
        if (DateUtils.isEmpty(title.trim())) {
            ToastUtils2.makeToast(getActivity(), "亲，还未输入标题哦");
            return;
        }
        if (ToastUtils2.rejectInvalidInput(getActivity(), "标题", title.trim())) return;
        // Content is checked untrimmed, unlike the title; a true result means the input was
        // rejected and the upload stops.
        if (ToastUtils2.rejectInvalidInput(getActivity(), "视频的详细描述", content)) return;

        // The service gets the title and content exactly as typed; the trimming above affects only
        // the checks.
        getActivity().startService(new Intent(getActivity(), UploadVideoService.class)
                .putExtra("recording_path", path)
                .putExtra("title", title)
                .putExtra("content", content)
                .putExtra("recording_image", image)
                .putExtra("recording_data", data));
        // Finishing after starting MyVideoActivity means back from the video list does not return
        // to this form.
        startActivity(new Intent(getActivity(), MyVideoActivity.class));
        getActivity().finish();
    }

    @OnClick(R.id.back_btn)
    protected void onBack() {
        getActivity().onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_record_upload_info;
    }
}

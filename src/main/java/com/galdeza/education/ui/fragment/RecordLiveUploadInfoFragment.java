/*
 * Collects a title and a description before a live broadcast. Each text box gets a
 * LengthLimitWatcher that trims input past a weighted length and shows the count. Pressing start
 * checks, in order, that the agreement box is ticked, the user is logged in, the title is not
 * blank and both texts pass validation. It then opens RecordLiveActivity with the title and
 * content as extras and closes this screen. The other buttons open the terms page or go back.
 */
package com.galdeza.education.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galdeza.education.R;
import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.ui.RecordLiveActivity;
import com.galdeza.education.ui.UserLoginActivity;
import com.galdeza.education.ui.WebViewActivity;
import com.galdeza.education.ui.base.BaseFragment;
import com.galdeza.education.util.DateUtils;
import com.galdeza.education.util.ToastUtils2;

public class RecordLiveUploadInfoFragment extends BaseFragment {

    private String title;
    private String content;

    @Bind(R.id.release_image_upload)
    TextView release_image_upload;
    @Bind(R.id.toolbar_title)
    protected TextView toolbar_title;

    @Bind(R.id.edit_title)
    protected EditText edit_title;
    @Bind(R.id.title_size)
    protected TextView title_size;
    @Bind(R.id.edit_content)
    protected EditText edit_content;
    @Bind(R.id.content_size)
    protected TextView content_size;

    @Bind(R.id.checkbox)
    protected CheckBox checkbox;
    @Bind(R.id.click_text)
    protected TextView click_text;

    public static RecordLiveUploadInfoFragment newInstance() {
        return new RecordLiveUploadInfoFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        release_image_upload.setText("开始");
        toolbar_title.setText("我要直播");

        // The limits are 30 for the title and 200 for the description, measured by countChars and
        // not by string length.
        edit_title.addTextChangedListener(new LengthLimitWatcher(30, edit_title, title_size));
        edit_content.addTextChangedListener(new LengthLimitWatcher(200, edit_content, content_size));

    }

    @OnClick(R.id.click_text)
    protected void onShowProvision() {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("title", "用户服务条款");
        // The terms address comes from a string resource and opens in WebViewActivity.
        intent.setData(Uri.parse(getResources().getString(R.string.user_service_agreement_url)));
        startActivity(intent);
    }

    @OnClick(R.id.release_image_upload)
    protected void startRecordLive() {
        // The title is trimmed only for the checks below; the untrimmed text is what gets passed
        // on.
        title = edit_title.getText().toString();
        content = edit_content.getText().toString();

        if (!checkbox.isChecked()){
            ToastUtils2.makeToast(getActivity(), "请先阅读并接受上传协议");
            return;
        }

        // A user id of 0 counts as logged out: the login screen opens and this press ends here, so
        // start must be pressed again.
        if (!isLoggedIn()) {
            startActivity(new Intent(getActivity(), UserLoginActivity.class));
            return;
        }
        if (DateUtils.isEmpty(title.trim())) {
            ToastUtils2.makeToast(getActivity(), "亲，还未输入标题哦");
            return;
        }
        if (ToastUtils2.rejectInvalidInput(getActivity(), "标题", title.trim()))return;
        // Content is not trimmed or checked for emptiness, so an empty description can pass.
        if (ToastUtils2.rejectInvalidInput(getActivity(), "视频的详细描述", content))return;

        startActivity(new Intent(getActivity(), RecordLiveActivity.class).putExtra("title", title)
                .putExtra("content", content));
        getActivity().finish();
    }

    @OnClick(R.id.back_btn)
    protected void onBack() {
        getActivity().onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_record_upload_info;
    }

    protected boolean isLoggedIn() {
        return AccountSession.getInstance(getActivity()).getProfile().getUid() != 0;
    }

    // ASCII characters count as half a character, everything else as one
    private long countChars(CharSequence sequence) {
        // "ab中" weighs 0.5 + 0.5 + 1 = 2; "abc" weighs 1.5 and rounds to 2; characters 0 and 127
        // fall outside the range and count as 1.
        double len = 0;
        for (int i = 0; i < sequence.length(); i++) {
            char temp = sequence.charAt(i);
            if (temp > 0 && temp < 127) {
                len += 0.5;
            } else {
                len++;
            }
        }
        return Math.round(len);
    }

    /**
     * After every edit, trims text over the limit and refreshes the count label.
     */
    private class LengthLimitWatcher implements TextWatcher {

        private EditText editText;
        private TextView sizeLabel;
        private int maxLength = 0;

        public LengthLimitWatcher(int maxLength, EditText editText, TextView sizeLabel) {
            this.editText = editText;
            this.sizeLabel = sizeLabel;
            this.maxLength = maxLength;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int i1, int end) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int i1, int end) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Cursor positions are read before any deletion; each loop pass removes the character
            // before the cursor, together with any selection, and moves both ends back by one.
            int editStart = editText.getSelectionStart();
            int editEnd = editText.getSelectionEnd();

            // Removed so that setText below does not call this method again, and added back at the
            // end.
            editText.removeTextChangedListener(this);

            // With a limit of 30, 61 ASCII characters weigh 30.5, which rounds to 31; one deletion
            // leaves 60, which weighs 30, and the loop stops.
            while (countChars(editable.toString()) > maxLength) {
                editable.delete(editStart - 1, editEnd);
                editStart--;
                editEnd--;
            }

            editText.setText(editable);
            editText.setSelection(editStart);
            editText.addTextChangedListener(this);

            // The label shows the weighted count, for example "12/30".
            sizeLabel.setText(countChars(editable) + "/" + maxLength);
        }
    }

}

/*
 * Collects feedback text, an optional report target and a contact, checks them in a fixed order,
 * and sends them joined into one string to the account service. Each check stops at the first
 * problem, either with a dialog or with ToastUtils2's own rejection handling; the server reply
 * goes to FeedbackCallback.
 */
package com.galdeza.education.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.galdeza.education.AppConstants;
import com.galdeza.education.R;
import com.galdeza.education.api.ApiClient;
import com.galdeza.education.api.UserAccountService;
import com.galdeza.education.ui.base.BaseActivity2;
import com.galdeza.education.util.CommonUtils;
import com.galdeza.education.util.DialogHelper;
import com.galdeza.education.util.ToastUtils2;

public class FeedbackActivity extends BaseActivity2 {
    @Bind(R.id.input_content)
    EditText inputContent;
    @Bind(R.id.input_contact)
    EditText inputContact;
    @Bind(R.id.input_report)
    EditText inputReport;

    /**
     * Holds the trimmed feedback text from the most recent submit tap.
     */
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        setToolbarTitle("反馈意见");
    }

    @OnClick(R.id.btn_submit)
    void submitClick() {
        content = inputContent.getText().toString().trim();
        String contact = inputContact.getText().toString().trim();

        // Checks run in order: content non-empty, content accepted by rejectInvalidInput, contact
        // non-empty, contact accepted, contact is an email or digits only, then the report field
        // accepted.
        if(TextUtils.isEmpty(content)){
            DialogHelper.showConfirmDialog(this, "请填写要反馈的意见哈", null);
        }else if (!ToastUtils2.rejectInvalidInput(this, "反馈内容", content)){
            if (TextUtils.isEmpty(contact)) {
                DialogHelper.showConfirmDialog(this, "填写联系方式有助于我们找到你哟", null);
            } else {
                if (!ToastUtils2.rejectInvalidInput(this, "反馈联系方式", contact)) {
                    // A contact must pass CommonUtils.isEmail or be digits only; anything else
                    // gets the dialog below.
                    if (CommonUtils.isEmail(contact) || CommonUtils.isDigitsOnly(contact)) {
                        if (!ToastUtils2.rejectInvalidInput(this, "举报视频或上传者", inputReport.getText().toString())) {
                            // The values are joined as content__report__contact; an empty report
                            // gives content____contact.
                            StringBuilder builder = new StringBuilder();
                            builder.append(content)
                                    .append("__")
                                    .append(inputReport.getText().toString().trim())
                                    .append("__")
                                    .append(contact);
                            // A new service instance is created on each submission.
                            UserAccountService userAccountService = ApiClient.createService("http://mobile.app.example/AppMobile/json", UserAccountService.class);
                            userAccountService.reportMessage("hdtv", builder.toString(), AppConstants.appKey, new FeedbackCallback(this));
                        }
                    } else {
                        DialogHelper.showConfirmDialog(this, "填写正确的联系方式有助于我们找到你哟", null);
                    }
                }
            }
        }
    }
}

/*
 * Collects a recipient name, mobile number and address for claiming a gift, validates them, and
 * posts them along with the uid and gift id passed in the starting Intent. The activity is its own
 * Retrofit callback: success casts the body to ErrorMessage and handleResult turns it into a
 * toast, while any request failure shows the failure toast.
 */
package com.galdeza.education.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.galdeza.education.R;
import com.galdeza.education.api.ApiClient;
import com.galdeza.education.model.ErrorMessage;
import com.galdeza.education.ui.base.BaseActivity2;
import com.galdeza.education.util.ApiUrlBuilder;
import com.galdeza.education.util.CommonUtils;
import com.galdeza.education.util.DialogHelper;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class GetAwardActivity extends BaseActivity2 implements Callback {
    @Bind(R.id.name)
    EditText name;
    @Bind(R.id.mobile)
    EditText mobile;
    @Bind(R.id.address)
    EditText address;

    /**
     * uid stays 0 and giftId stays null when the starting Intent lacks the matching extra; they
     * are sent as they are.
     */
    private int uid;
    private String giftId;

    @Override
    public void success(Object r, Response response) {
        // The raw Callback interface hands back the body as Object, so it is cast to ErrorMessage
        // here.
        ErrorMessage result = (ErrorMessage)r;
        handleResult(result, response);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_award);
        setToolbarTitle("领取奖品");

        if (getIntent().hasExtra("uid")) {
            uid = getIntent().getIntExtra("uid", 0);
        }
        if (getIntent().hasExtra("giftId")) {
            giftId = getIntent().getStringExtra("giftId");
        }
    }

    @OnClick(R.id.btn_submit)
    void submitClick() {

        // Only the first problem is shown, checked in order: empty name, empty mobile, a mobile
        // that isMobileNumber rejects, empty address.
        if (TextUtils.isEmpty(name.getText().toString())) {
            DialogHelper.showConfirmDialog(this, "请填写收货人", null);
        } else if (TextUtils.isEmpty(mobile.getText().toString())) {
            DialogHelper.showConfirmDialog(this, "请填写联系电话", null);
        } else if (!CommonUtils.isMobileNumber(mobile.getText().toString())) {
            DialogHelper.showConfirmDialog(this, "请输入正确的手机号码", null);
        } else if (TextUtils.isEmpty(address.getText().toString())) {
            DialogHelper.showConfirmDialog(this, "请填写详细地址", null);
        } else {
            ApiClient.getUserAccountService().applyGift("003_011", ApiUrlBuilder
                    .buildAddressParams(uid, giftId, name.getText().toString(), mobile.getText().toString(), address.getText().toString()), this);
        }
    }

    public void handleResult(ErrorMessage error, Response response) {
        // Only an error code of "0" counts as success; a null body or any other code shows the
        // failure toast.
        if (error != null && error.getErrorCode().equals("0")) {
            CommonUtils.showToast(this, "申请提交成功！");
        } else {
            CommonUtils.showToast(this, "申请提交失败，请重试！");
        }
    }

    @Override
    public void failure(RetrofitError error) {
        CommonUtils.showToast(this, "申请提交失败，请重试！");
    }
}

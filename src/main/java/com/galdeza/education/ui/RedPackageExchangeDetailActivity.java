/*
 * Confirms a submitted withdrawal by showing the amount text passed from the exchange screen. It
 * then fetches the user's profile by uid and, when the reply's error code is "0", saves it to
 * AccountSession to refresh the cached profile. Pressing finish sets result 2, which the exchange
 * screen reads to close itself too.
 */
package com.galdeza.education.ui;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galdeza.education.AppConstants;
import com.galdeza.education.R;
import com.galdeza.education.api.ApiClient;
import com.galdeza.education.api.UserAccountService;
import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.model.UserProfile;
import com.galdeza.education.ui.base.BaseActivity2;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RedPackageExchangeDetailActivity extends BaseActivity2 implements Callback<UserProfile> {

    @Bind(R.id.count)
    TextView count;
    private int uid;

    @Override
    public void success(UserProfile user, Response response) {
        onProfileResponse(user, response);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redpackage_detail);
        setCustomTitle("提现详情");
        if (getIntent().hasExtra("count")) {
            // The extra is the raw typed text, so "12.5" shows as ¥12.5元 with no reformatting.
            count.setText("¥" + getIntent().getStringExtra("count") + "元");
        }
        if (getIntent().hasExtra("uid")) {
            uid = getIntent().getIntExtra("uid", 0);
        }
        // Runs on every create, with uid 0 if the extra was missing; failure does nothing, so an
        // error leaves the stored profile as it was.
        ApiClient.createService("http://mobile.example/MobileApi/json", UserAccountService.class)
                .getUserById("a", String.valueOf(uid), AppConstants.appKey, this);
    }

    @OnClick(R.id.btn_finish)
    void finishClick() {
        // Result code 2 is what RedPackageExchangeActivity checks for request code 1 before
        // finishing itself.
        setResult(2);
        finish();
    }

    @Override
    public void failure(RetrofitError error) {
    }

    public void onProfileResponse(UserProfile response, Response client) {
        if (response != null && response.getErrorCode().equals("0")) {
            AccountSession.getInstance(this).saveProfile(response);
        }
    }

}

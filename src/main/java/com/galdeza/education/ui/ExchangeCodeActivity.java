package com.galdeza.education.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galdeza.education.R;
import com.galdeza.education.api.ApiClient;
import com.galdeza.education.model.ErrorMessage;
import com.galdeza.education.ui.base.BaseActivity2;
import com.galdeza.education.util.ApiUrlBuilder;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Redeems an exchange (promotion) code for the product in the "prdId" extra. The backend's answer
 * shows under the field; a redeemed code sets RESULT_OK for the caller (CNVipView) to check again.
 */
public class ExchangeCodeActivity extends BaseActivity2 implements Callback<ErrorMessage> {

    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.result)
    TextView result;

    private String prdId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_code);
        setCustomTitle("兑换码");
        prdId = getExtraString("prdId");
    }

    @OnClick({R.id.btn_exchange, R.id.delete_code})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.delete_code:
                etCode.setText("");
                break;
            case R.id.btn_exchange:
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    etCode.setError("兑换码不能为空！");
                    return;
                }
                etCode.setError(null);
                ApiClient.getPaymentApi().orderForPromCode(ApiUrlBuilder.buildPromoParams(this, prdId, code), "003_011", this);
                break;
        }
    }

    @Override
    public void success(ErrorMessage errorMessage, Response response) {
        if (errorMessage != null && "0".equals(errorMessage.getErrorCode())) {
            result.setText("兑换成功！" + (TextUtils.isEmpty(errorMessage.getErrorMessage()) ? "" : errorMessage.getErrorMessage()));
            setResult(RESULT_OK);
        } else {
            result.setText(errorMessage == null ? "兑换失败，请重试" : "兑换失败：" + errorMessage.getErrorMessage());
        }
    }

    @Override
    public void failure(RetrofitError error) {
        result.setText("兑换失败，请重试");
    }
}

/*
 * Runs a two-step SMS payment for one product: the user enters a phone number and requests a code,
 * then enters the code to pay. The code request is signed and sent through PayApi.
 * SendCodeCallback stores the returned orderNo and starts CountdownHandler, which locks the code
 * button for 60 seconds. onPay sends orderNo with the typed code, and VerifyCodeCallback then
 * places the order through the unify-pay service, whose result reaches PayResultCallback. The
 * callbacks and the handler read and write this activity's package-private fields directly.
 */
package com.galdeza.education.cmcc;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galdeza.education.R;
import com.galdeza.education.model.ProductInfo;
import com.galdeza.education.model.UnifyPayMessage;
import com.galdeza.education.ui.base.BaseActivity2;
import com.galdeza.education.util.EncryptUtils;
import com.galdeza.education.util.ToastUtils2;

import retrofit.Callback;

public class CMCCPayActivity extends BaseActivity2{

    @Bind(R.id.getmobile_identify_code)
    TextView getmobileIdentifyCode;

    @Bind(R.id.pay_btn)
    protected  Button mPay;
    @Bind(R.id.input_user_mobile)
    protected EditText mInputUserMobile;
    @Bind(R.id.input_keycode)
    protected EditText mInputKeycode;

    String orderNo;
    private ProgressDialog progressDialog;
    ProductInfo product;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cmcc_pay);
        setTitleText("移动支付");
        // product comes from the launching intent under "data"; both the product-code lookup and
        // the order step read it.
        product = (ProductInfo) getIntent().getSerializableExtra("data");
    }
    void setIdentifyButtonEnabled(boolean enabled){
        // Only clickability changes, not the enabled state; the countdown and the send-code
        // callbacks turn it back on.
        getmobileIdentifyCode.setClickable(enabled);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending countdown tick so the handler does not update this screen's views
        // after it is destroyed.
        handler.removeMessages(1);
    }
    @OnClick(R.id.getmobile_identify_code)
    protected void getMobileIdentifyCode(){
        if(TextUtils.isEmpty(mInputUserMobile.getText().toString())){
            mInputUserMobile.setError("手机号不能为空！");
        }else if(TextUtils.isEmpty(ProductCodeMapper.getProductCode(product.getRmb()+""))){
            ToastUtils2.makeToast(this,"移动支付不支持此订单，请选择其他支付方式");
        }else{
            mInputUserMobile.setError(null);
            String pdCmmpID=ProductCodeMapper.getProductCode(product.getRmb()+"");
            String cmCode="1004";
            String userName=mInputUserMobile.getText().toString();
            String md="SIGN_KEY_PLACEHOLDER";
            StringBuffer str=new StringBuffer();
            // The fields are joined in this order with no separators, e.g. "1004" + "100100300" +
            // phone + key, and the signature is the uppercased EncryptUtils result over that
            // string.
            str.append(cmCode).append(pdCmmpID).append(userName).append(md);//拼接成字符串
            String sign=EncryptUtils.encrypt(str.toString());//生成签名
            sign=sign.toUpperCase();//转化为大写

            // The button is locked before the request so a second tap cannot send another code;
            // failure paths in SendCodeCallback unlock it, and the countdown unlocks it after
            // success.
            setIdentifyButtonEnabled(false);
            PayApiFactory.getPayApi().sendSms(cmCode,pdCmmpID,userName,sign,sendCodeCallback);
        }
    }
    @OnClick(R.id.pay_btn)
    protected  void onPay(){
        if(TextUtils.isEmpty(mInputKeycode.getText().toString())){
            mInputKeycode.setError("验证码不能为空！");
        }else {
            mInputKeycode.setError(null);
            showProgressDialog();
            // orderNo is the value SendCodeCallback saved from the last successful code request.
            PayApiFactory.getPayApi().verifyCode(orderNo,mInputKeycode.getText().toString(),verifyCallback);
        }
    }

    private Callback<CodeResponse> sendCodeCallback=new SendCodeCallback(this);
    /**
     * Seconds left on the code button; CountdownHandler lowers it once per message 1 and resets it
     * to 60.
     */
    int countdown =60;
    Handler handler=new CountdownHandler(this);
    private Callback<CodeResponse> verifyCallback =new VerifyCodeCallback(this);
    Callback<UnifyPayMessage>  payCallback=new PayResultCallback(this);
    private void showProgressDialog() {
        progressDialog = ProgressDialog.show(this, getString(R.string.app_tip), "正在支付...");
    }
    /**
     * Guarded because progressDialog stays null until the first pay attempt.
     */
    final void dismissProgressDialog(){
        if(progressDialog!=null){
            progressDialog.dismiss();
        }
    }
}

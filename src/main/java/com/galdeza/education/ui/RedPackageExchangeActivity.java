/*
 * Withdraws red-packet balance to WeChat. The intent supplies the balance, user id and minimum
 * amount in cents, and the user types an amount in yuan. exchangeClick checks the amount's format,
 * the minimum and the balance before sending a request. If the stored profile has no WeChat open
 * id, WeChat authorization runs first; otherwise the withdrawal API is called directly with this
 * activity as the Retrofit callback. A successful reply opens the detail screen for a result, and
 * result code 2 from it closes this screen too.
 */
package com.galdeza.education.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.wechat.friends.Wechat;

import com.galdeza.education.R;
import com.galdeza.education.api.ApiClient;
import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.model.ErrorMessage;
import com.galdeza.education.model.UserProfile;
import com.galdeza.education.ui.base.BaseActivity2;
import com.galdeza.education.util.ApiUrlBuilder;
import com.galdeza.education.util.CommonUtils;
import com.galdeza.education.util.DialogHelper;
import com.galdeza.education.util.ScreenUtil;
import com.galdeza.education.util.ShareHelper;
import com.galdeza.education.util.ToastUtils2;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RedPackageExchangeActivity extends BaseActivity2 implements Callback<ErrorMessage> {

    @Bind(R.id.et_count)
    EditText et_count;
    @Bind(R.id.limit_redpackage)
    TextView limit_redpackage;
    /**
     * Request code for the detail screen; onActivityResult compares against the literal 1, so both
     * must change together.
     */
    private final int requestCode = 1;
    /**
     * Balance in cents, compared against the typed amount times 100; stays 0 when the intent has
     * no count.
     */
    private int balance;
    private int uid;
    /**
     * Minimum withdrawal in the same cent units; at 0 the limit text is blank.
     */
    private int constraint;
    private ProgressDialog progressDialog = null;
    /**
     * Receives this activity; attached to et_count in onCreate.
     */
    private TextWatcher amountWatcher = new RedPackageExchangeAmountWatcher(this);
    Handler handler = new RedPackageExchangeHandler(this);

    /**
     * Retrofit success for the withdrawal call is forwarded to onExchangeResponse.
     */
    @Override
    public void success(ErrorMessage errorMessage, Response response) {
        onExchangeResponse(errorMessage, response);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redpackage_exchange);
        setCustomTitle("红包提现");
        if (getIntent().hasExtra("count")) {
            balance = getIntent().getIntExtra("count", 0);
        }
        if (getIntent().hasExtra("uid")) {
            uid = getIntent().getIntExtra("uid", 0);
        }
        if (getIntent().hasExtra("constraint")) {
            constraint = getIntent().getIntExtra("constraint", 0);
        }
        // A positive constraint is shown through formatPrice; otherwise the line is emptied.
        limit_redpackage.setText(constraint > 0 ? "单次提现金额不能少于" + CommonUtils.formatPrice(constraint) + "元哦！" : "");
        et_count.setHint("当前余额" + CommonUtils.formatPrice(balance) + "元");
        et_count.addTextChangedListener(amountWatcher);
        // Created once here; showProgress and hideProgress both check for null before using it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中，请稍等");
        }
    }

    @OnClick(R.id.btn_next)
    void exchangeClick() {
        // No request is sent while checkNetworkConnected reports false.
        if (!ToastUtils2.checkNetworkConnected(this))
            return;

        String amount = et_count.getText().toString();
        if (!isValidAmount(amount)) {
            DialogHelper.showConfirmDialog(this, "输入正确金额嘛", null);
            return;
        }
        // Compares the unrounded product, so "0.99" gives 99.0 and is rejected when constraint is
        // 100.
        if (Double.valueOf(amount) * 100 < constraint) {
            DialogHelper.showConfirmDialog(this, "亲，" + CommonUtils.formatPrice(constraint) + "元以上才可提现哦", null);
            return;
        }
        // Rounded to whole cents first: 0.29 * 100 is 28.999999999999996 as a double, and rounding
        // makes it 29.
        if (Math.round(Double.valueOf(amount) * 100) > balance) {
            DialogHelper.showConfirmDialog(this, "亲，你的红包没有那么大呀，快去看直播，抢红包吧", null);
            return;
        }

        // The intent's uid is replaced by the signed-in profile's uid, which submitWithdraw and
        // the detail screen then use.
        UserProfile userProfile = AccountSession.getInstance(this).getProfile();
        uid = userProfile.getUid();
        // amount is entered in yuan, the request takes cents
        int amountCents = (int) Math.round(Double.valueOf(amount) * 100);
        // An empty open id sends the user through WeChat authorization with the cent amount;
        // otherwise the stored id is used right away.
        String wechatId = userProfile.getOpenId();
        if (TextUtils.isEmpty(wechatId)) {
            authorizeWechatWithdraw(amountCents);
        } else {
            submitWithdraw(wechatId, amountCents);
        }
    }

    private boolean isValidAmount(String amount) {
        if (TextUtils.isEmpty(amount))
            return false;
        // Accepts text with no dot, or text with at most two characters after the first dot that
        // is not a lone dot: "12" and "12." pass (3-1-2 = 0), "12.345" fails (6-1-2 = 3), "."
        // fails.
        return !amount.contains(".") || (amount.length() - 1 - amount.indexOf(".") <= 2 && !amount.equals("."));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the detail screen returns result 2 when the user finishes there
        if (requestCode == 1 && resultCode == 2) {
            finish();
        }
    }

    @Override
    public void failure(RetrofitError error) {
        // Every transport or HTTP error gets the same toast as a rejected request.
        CommonUtils.showToast(this, "提现申请失败，请重新申请");
    }

    public void onExchangeResponse(ErrorMessage response, retrofit.client.Response client) {
        // Only error code "0" counts as success; any other code, or a null body, shows the failure
        // toast.
        if (response != null && response.getErrorCode().equals("0")) {
            // Passes the typed text as the display amount and the profile uid; the result comes
            // back through onActivityResult under requestCode.
            startActivityForResult(new Intent(this, RedPackageExchangeDetailActivity.class)
                    .putExtra("count", et_count.getText().toString())
                    .putExtra("uid", uid), requestCode);
        } else {
            CommonUtils.showToast(this, "提现申请失败，请重新申请");
        }
    }

    /**
     * Hides the keyboard and shows progress before ShareHelper starts WeChat authorization; the
     * listener receives this activity and the cent amount.
     */
    public void authorizeWechatWithdraw(int amountCents) {
        ScreenUtil.hideSoftInput(this);
        showProgress();
        ShareHelper.authorize(this, Wechat.NAME, new WeChatShareLoginListener(this, amountCents));
    }

    void submitWithdraw(String openId, int amountCents) {
        // Sends uid, open id and cent amount through ApiUrlBuilder; the reply arrives in this
        // activity's success or failure.
        ApiClient.getService().drawRedPackage("003_011", ApiUrlBuilder.buildWithdrawParams(uid, openId, amountCents), this);
    }

    /**
     * The isShowing check makes repeated calls do nothing.
     */
    private void showProgress() {
        if (progressDialog != null && !progressDialog.isShowing())
            progressDialog.show();
    }

    /**
     * Package-private and final, so other classes in this package can dismiss the dialog; it does
     * nothing if the dialog is not showing.
     */
    final void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

}

/*
 * Screen where a user enters a red package's count, amount and greeting for a chat room, picks
 * Alipay or WeChat Pay, and starts the payment. Pressing send validates the input, converts the
 * amount to cents, sets the paying flag and asks the server to pre-create the order, whose
 * callback object gets this activity. createAliOrder or createWxOrder then start the chosen
 * payment and keep its order id, which queryOrderStatus uses to look up the result. While paying
 * is set, each onResume asks whether payment finished, and onPause removes that prompt. The
 * activity is registered with EventBus from onCreate until onDestroy.
 */
package com.galdeza.education.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galdeza.education.R;
import com.galdeza.education.api.ApiClient;
import com.galdeza.education.api.PaymentService;
import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.model.ProductInfo;
import com.galdeza.education.model.eventbus.EventPayment;
import com.galdeza.education.ui.base.BaseActivity2;
import com.galdeza.education.util.ApiUrlBuilder;
import com.galdeza.education.util.CommonUtils;
import com.galdeza.education.util.DialogHelper;
import com.galdeza.education.util.PayManager;
import com.galdeza.education.util.ToastUtils2;
import com.galdeza.education.util.WxPayHelper;

import de.greenrobot.event.EventBus;

public class SendRedPackageActivity extends BaseActivity2 {
    @Bind(R.id.red_count)
    EditText redCount;
    @Bind(R.id.red_price)
    EditText redPrice;
    @Bind(R.id.red_msg)
    EditText redMsg;
    @Bind(R.id.check_wxpay)
    CheckBox checkWXPay;
    @Bind(R.id.check_alipay)
    CheckBox checkAliPay;
    @Bind(R.id.send_redpackage)
    TextView sendRedpackage;
    @Bind(R.id.layout_wxpay)
    View layoutWXPay;
    @Bind(R.id.layout_alipay)
    View layoutAliPay;

    /**
     * Amount times 100, truncated by the int cast; for example "12.5" gives 1250.
     */
    int priceInCents;
    /**
     * Set to true when the pre-send request goes out and read in onResume to decide whether to
     * show the payment prompt.
     */
    boolean paying = false;
    /**
     * Created in onResume while paying and dismissed in onPause, so the prompt exists only while
     * the screen is in front.
     */
    Dialog paymentDialog;
    /**
     * Filled by createAliOrder or createWxOrder from the payment helper's return value and sent by
     * queryOrderStatus.
     */
    private String orderId;
    Handler handler = new SendRedPackageHandler(this);

    private String roomId;//聊天室id
    String message;//红包祝福语
    private String price;//红包金额
    String count;//红包个数

    /**
     * Attached to the amount and count fields in initViews; each watcher is built with this
     * activity.
     */
    private TextWatcher priceWatcher = new SendRedPackageAmountWatcher(this);
    private TextWatcher countWatcher = new SendRedPackageCountWatcher(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_send_redpackage);
        setHeaderTitle("发红包");
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Progress is dismissed only when the WeChat channel is the one checked.
        if (checkWXPay.isChecked()) {
            WxPayHelper.dismissProgress();
        }
        super.onDestroy();
    }

    private void initViews() {
        // Alipay is the default channel, and the send button starts disabled.
        setPayChannel(true);
        setSendButtonEnabled(false);
        // Without a "roomId" extra the field stays null, and the channel checkboxes then never
        // switch the channel.
        if (getIntent().hasExtra("roomId")) {
            roomId = getIntent().getStringExtra("roomId");
        }
        redPrice.addTextChangedListener(priceWatcher);
        // INVISIBLE hides the WeChat row but keeps its space in the layout when WeChat is not
        // installed.
        layoutWXPay.setVisibility(CommonUtils.isWeChatInstalled(this) ? View.VISIBLE : View.INVISIBLE);
        redCount.addTextChangedListener(countWatcher);
    }

    /**
     * Keeps the two boxes exclusive: true checks Alipay and unchecks WeChat, false does the
     * reverse.
     */
    private void setPayChannel(boolean ali) {
        checkAliPay.setChecked(ali);
        checkWXPay.setChecked(!ali);
    }

    @OnClick({R.id.check_alipay, R.id.check_wxpay, R.id.send_redpackage})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.check_alipay:
                // With an empty room id the click changes nothing and the current channel stays.
                if (!TextUtils.isEmpty(roomId)) {
                    setPayChannel(true);
                }
                break;
            case R.id.check_wxpay:
                if (!TextUtils.isEmpty(roomId)) {
                    setPayChannel(false);
                }
                break;
            case R.id.send_redpackage:
                // The send request is made only when the network check passes.
                if (ToastUtils2.checkNetworkConnected(this)) {
                    sendRedPackage();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (paying) {
            // Shown on every resume while paying; it is not cancelable, so the user must pick one
            // of its two buttons.
            paymentDialog = DialogHelper.showRegisterDialogNew(this, "取消", "已支付", "是否完成支付？", new SendRedPackageDialogListener(this));
            paymentDialog.setCancelable(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (paymentDialog != null) {
            paymentDialog.dismiss();
        }
    }

    /**
     * 查询支付结果
     */
    final void queryOrderStatus() {
        // Looks up the result for the stored orderId, using the same code string as the pre-send
        // request; the answer goes to a callback built with this activity.
        ApiClient.createService("http://apps.pay.example", PaymentService.class)
                .getRedPackageResult(orderId, "003_011", new SendRedPackageCallback(this));
    }


    /**
     * 发送红包
     */
    private void sendRedPackage() {
        message = redMsg.getText().toString();
        count = redCount.getText().toString();
        // Moves the cursor in the count field to the end of its text.
        redCount.setSelection(redCount.getText().length());
        price = redPrice.getText().toString();
        // Checks run in order (empty count, invalid amount, greeting over 25 characters), and the
        // first one to fail shows its toast and stops the send.
        if (TextUtils.isEmpty(count)) {
            ToastUtils2.makeToast(this, "输入红包个数");
        } else if(!isValidAmount(price)) {
            ToastUtils2.makeToast(this, "输入正确金额嘛");
        } else if(!TextUtils.isEmpty(message) && message.length() > 25) {
            ToastUtils2.makeToast(this, "祝福语不能超过25字");
        } else {
            // An empty greeting is replaced by the default string resource before it is sent.
            if (TextUtils.isEmpty(message)) {
                message = getString(R.string.send_redpackage_msg);
            }
            priceInCents = (int) (Double.valueOf(price) * 100);
            paying = true;
            // The request carries the room id, greeting, amount in cents as a string, count, and
            // the uid of the current account's profile.
            ApiClient.getService().preSendRedPackage("003_011", ApiUrlBuilder.buildRoomPackageParams(roomId, message, String.valueOf(priceInCents), count,
                    AccountSession.getInstance(this).getProfile().getUid()), new SendRedPackageOrderCallback(this));
        }
    }

    public void onEvent(EventPayment payment) {
        if (payment.getResultStatus() == "200") {
        }
    }

    /**
     * 生成支付宝的支付订单
     */
    void createAliOrder(ProductInfo product) {
        // PayManager starts the Alipay payment, and its return value becomes the order id to query
        // later.
        orderId = new PayManager(this).payInternal(product, this, false);
    }

    /**
     * 生成微信支付的订单
     */
    void createWxOrder(ProductInfo product) {
        orderId = new WxPayHelper(this).requestPrepay(product, this, false);
    }

    /** 直播房间支付订单 */
    public ProductInfo buildProductInfo(String roomId, int count, String message) {
        // The activity's roomId field goes first and the roomId parameter goes last; message and
        // count pass through.
        return new ProductInfo(this.roomId, message, count, roomId);
    }

    // 用于判断输入的打赏或红包额是否有效
    private boolean isValidAmount(String amount) {
        // Rejects an empty string, a lone ".", and any value whose cents are zero or less; for
        // example "0.00" is rejected and "0.01" (1 cent) passes.
        return !(TextUtils.isEmpty(amount) || amount.equals(".") || Double.valueOf(amount) * 100 <= 0);
    }

    /**
     * Enabling switches to the active background and makes the button clickable; disabling
     * switches to the inactive background and blocks clicks.
     */
    void setSendButtonEnabled(boolean set) {
        if (set) {
            sendRedpackage.setBackgroundResource(R.drawable.redpackage_input_money);
            sendRedpackage.setClickable(true);
        } else {
            sendRedpackage.setBackgroundResource(R.drawable.bg_redpackage_input_money_none);
            sendRedpackage.setClickable(false);
        }
    }
}

/*
 * Payment overlay for the player. Given a Program, it asks the payment service whether the user
 * may watch. On success it hides itself; otherwise it fills in whatever purchase choices the
 * response lists. handleCheckResult takes the response, sets the paid and checked flags that
 * isPlayable reads, and notifies the VipStateListener. Clicks go through onVipClick to the login,
 * free coupon, membership package, single purchase and exchange code paths. A payment event with
 * status 200 arrives on EventBus while the view is attached and triggers a new check.
 */
package com.galdeza.education.ui.widget.player;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdeza.education.AppConstants;
import com.galdeza.education.R;
import com.galdeza.education.api.ApiClient;
import com.galdeza.education.api.PaymentService;
import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.model.CheckVideoChoicesItem;
import com.galdeza.education.model.CheckVideoPage;
import com.galdeza.education.model.CheckVideoResult;
import com.galdeza.education.model.ErrorMessage;
import com.galdeza.education.model.Program;
import com.galdeza.education.model.VipPage;
import com.galdeza.education.model.eventbus.EventPayment;
import com.galdeza.education.ui.ExchangeCodeActivity;
import com.galdeza.education.ui.UserLoginActivity;
import com.galdeza.education.ui.base.BaseActivity;
import com.galdeza.education.util.ApiUrlBuilder;
import com.galdeza.education.util.DialogHelper;
import com.galdeza.education.util.ToastUtils;
import com.galdeza.education.util.ToastUtils2;
import com.galdeza.education.util.VipLabelUtils;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import retrofit.Callback;

public class CNVipView extends RelativeLayout {

    @Bind(R.id.layout_vip_time)
    View layoutVipTime;

    @Bind(R.id.vip_time_close)
    ImageView vipTimeClose;

    @Bind(R.id.vip_time_content)
    TextView vipTimeContent;

    @Bind(R.id.pay_order_title)
    TextView payOrderTitle;

    @Bind(R.id.layout_vip)
    View layoutVip;

    @Bind(R.id.left_free)
    TextView leftFree;

    @Bind(R.id.use_vip)
    TextView useVip;

    @Bind(R.id.use_vip_layout)
    View useVipLayout;

    @Bind(R.id.login)
    TextView login;

    @Bind(R.id.vip_price)
    TextView vipPrice;

    @Bind(R.id.buy_vip)
    TextView buyVip;

    @Bind(R.id.buy_vip_layout)
    View buyVipLayout;

    @Bind(R.id.use_code)
    TextView useCode;
    @Bind(R.id.click_refresh)
    TextView clickRefresh;
    Dialog dialog;
    Program program;

    /**
     * Reset to true by setVipProductId for each new program and cleared after the first
     * non-success result, so only that first result shows the trial strip instead of the purchase
     * layout.
     */
    private boolean firstCheck = true;
    /**
     * paid is true only while the latest result was the success code; checked becomes true on the
     * first result of any kind and is never reset.
     */
    private boolean paid = false;
    private boolean checked = false;
    private int uid;

    private CheckVideoResult checkResult;
    /**
     * Raw integer price of the single-purchase choice chosen in handleCheckResult; the text shown
     * to the user divides it by 100.
     */
    int price;
    /**
     * Each callback is created once per view and holds a reference to this view.
     */
    private Callback<CheckVideoPage> checkVideoCallback = new CheckVideoCallback(this);
    Callback<ErrorMessage> errorCallback = new UseCouponCallback(this);
    private Callback<VipPage> vipPageCallback = new VipPackageCallback(this);
    private VipStateListener listener;

    public CNVipView(Context context) {
        this(context, null);
    }

    public CNVipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout into this RelativeLayout and binds the fields in the constructor, so
     * every bound field is set before any other method of this view runs.
     */
    public CNVipView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(getContext(), R.layout.cnplayer_vip, this);
        ButterKnife.bind(this);
    }

    /**
     * Registration follows attach and detach, so onEvent is only delivered while the view is in a
     * window, and the bus drops its reference to the view on detach.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A null program is ignored and leaves the previous state unchanged. A program that
     * VipLabelUtils does not mark as VIP hides the view and sends no request; any other program
     * sends a check.
     */
    public void setVipProductId(Program program) {
        if (program!=null){
            this.program = program;
            firstCheck = true;

            if (isProgramValid()) {
                requestCheckVideo();
            } else {
                setVisibility(GONE);
            }
        }

    }

    /**
     * Builds the order parameters from the program's single and package ids and its VIP flag.
     * refresh, onEvent and the refresh button also call this, so all of them need a program to
     * have been set first.
     */
    final void requestCheckVideo() {
        ApiClient.createService("https://lic.provider.example", PaymentService.class).checkVideo(ApiUrlBuilder.buildOrderParams(getContext(), program.getOnePomID(), program.getPackagePomID(), program.getVipFlag()), "003_011", checkVideoCallback);
    }

    /**
     * The trial strip and the purchase layout never show together: showing the layout and its
     * title hides layoutVipTime, and hiding them shows it.
     */
    public void setVipLayoutVisible(boolean visible) {
        layoutVip.setVisibility(visible ? VISIBLE : GONE);
        payOrderTitle.setVisibility(visible ? VISIBLE : GONE);
        layoutVipTime.setVisibility(visible ? GONE : VISIBLE);
    }

    public void setListener(VipStateListener listener) {
        this.listener = listener;
    }

    /**
     * The error code picks one of three outcomes. "0" means the user already has access. "-1" with
     * a result fills in the purchase choices. Anything else, including a null page, shows a
     * default title and a notice that play is forbidden. Both non-success outcomes then show the
     * view, reset the trial text and clear paid.
     */
    void handleCheckResult(CheckVideoPage checkVideoPage) {
        checked = true;
        if (checkVideoPage != null && checkVideoPage.getErrorCode().equals("0")) {
            ToastUtils.showToast("PAY 订购关系 :" + new Gson().toJson(checkVideoPage));
            paid = true;
            setVisibility(GONE);
            clickRefresh.setVisibility(GONE);
            if (listener != null) {
                listener.onPaySuccess();
            }
        } else {
            if (checkVideoPage != null && checkVideoPage.getErrorCode().equals("-1") && checkVideoPage.getResult() != null) {
                checkResult = checkVideoPage.getResult();
                payOrderTitle.setText(checkResult.getTitle());

                // All option views are hidden first, so only the choices in this response end up
                // visible.
                leftFree.setVisibility(INVISIBLE);
                useVip.setVisibility(INVISIBLE);
                useVipLayout.setVisibility(GONE);

                vipPrice.setVisibility(INVISIBLE);
                buyVip.setVisibility(INVISIBLE);
                buyVipLayout.setVisibility(GONE);

                useCode.setVisibility(INVISIBLE);
                clickRefresh.setVisibility(GONE);

                updateLoginState();
                // free is true when any choice is freeCoupon or recharge. It is found in a
                // separate first pass so the single case sees it whatever the order: with choices
                // [single, freeCoupon], free is already true when single is handled.
                boolean free = false;
                for (CheckVideoChoicesItem item : checkResult.getChoices()) {
                    String choiceId = item.getChoiceId();
                    free = free || "freeCoupon".equals(choiceId) || "recharge".equals(choiceId);
                }
                // The gravity checks read the other group's current visibility, so the alignment
                // depends on choice order. With [freeCoupon, single], leftFree is centred because
                // buyVipLayout is still GONE, while vipPrice is right-aligned because useVipLayout
                // is already visible.
                for (CheckVideoChoicesItem item : checkResult.getChoices()) {
                    switch (item.getChoiceId()) {
                        case "freeCoupon":
                            if (item.getValues() != null && item.getValues().size() > 0) {
                                useVip.setVisibility(VISIBLE);
                                useVipLayout.setVisibility(VISIBLE);
                                if(buyVipLayout.getVisibility() == VISIBLE){
                                    leftFree.setGravity(Gravity.LEFT);
                                } else {
                                    leftFree.setGravity(Gravity.CENTER_HORIZONTAL);
                                }
                                // onVipClick compares useVip's text with this label and with the
                                // two membership labels below, so the strings must match exactly
                                // in both places.
                                useVip.setText("使用会员免费券");
                                // Only the first value is shown, as the number of free coupons
                                // left.
                                String count = String.valueOf(item.getValues().get(0).getValue());
                                leftFree.setVisibility(VISIBLE);
                                leftFree.setText(buildColoredText("剩余免费券", count, "张"));
                            }
                            break;
                        case "member":
                            useVip.setVisibility(VISIBLE);
                            useVipLayout.setVisibility(VISIBLE);
                            useVip.setText("开通会员");
                            break;
                        case "promCode":
                            // 兑换码观看
                            useCode.setVisibility(VISIBLE);
                            useCode.setText("用兑换码观看");
                            break;
                        case "recharge":
                            useVip.setVisibility(VISIBLE);
                            useVipLayout.setVisibility(VISIBLE);

                            useVip.setText("续费会员");
                            if(buyVipLayout.getVisibility() == VISIBLE){
                                leftFree.setGravity(Gravity.LEFT);
                            } else {
                                leftFree.setGravity(Gravity.CENTER_HORIZONTAL);
                            }
                            leftFree.setVisibility(VISIBLE);
                            // A recharge choice always shows a remaining count of 0.
                            leftFree.setText(buildColoredText("剩余免费券", "0", "张"));
                            break;
                        case "single":
                            // 单片购买
                            if (item.getValues() != null && item.getValues().size() > 0) {
                                buyVip.setVisibility(VISIBLE);
                                buyVipLayout.setVisibility(VISIBLE);
                                if(useVipLayout.getVisibility() == VISIBLE){
                                    vipPrice.setGravity(Gravity.RIGHT);
                                } else {
                                    vipPrice.setGravity(Gravity.CENTER_HORIZONTAL);
                                }
                                vipPrice.setVisibility(VISIBLE);
                                buyVip.setText("单片购买");
                                String origin = "";
                                String vip = "";
                                int vipValue = 0;
                                // Values are divided by 100 and appended as floats, so 1990 shows
                                // as 19.9 and 2000 shows as 20.0.
                                origin += item.getValues().get(0).getValue() / 100f;

                                if (item.getValues().size() > 1) {
                                    vip += item.getValues().get(1).getValue() / 100f;
                                    vipValue = item.getValues().get(1).getValue();
                                }

                                // The member price applies only when free is true and a second
                                // value is non-zero. With values [2000, 1000] and free true, price
                                // becomes 1000 and the text shows the struck-out original price
                                // followed by the coloured member price; otherwise price is 2000
                                // and the text shows a single plain price.
                                if (free && vipValue != 0) {
                                    price = item.getValues().get(1).getValue();
                                    vipPrice.setText(buildStrikeText("原价".concat(origin).concat("元")).append(buildColoredText("，会员价", vip, "元")));
                                } else {
                                    price = item.getValues().get(0).getValue();
                                    vipPrice.setText(buildColoredText("￥", origin,  "元"));
                                }
                                buyVip.setVisibility(VISIBLE);
                            }
                            break;
                    }
                }

            } else {
                payOrderTitle.setText("本节目为付费节目");
                // Code "1004" shows a notice about the account being logged in on more than three
                // devices; every other code, and a null page, shows a generic "cannot play"
                // notice.
                if (checkVideoPage!=null && checkVideoPage.getErrorCode().equals("1004")){
                    ToastUtils2.makeToast(getContext(),"您的账号已在超过三台设备上登录，超出设备将无法观看！");
                }else {
                    ToastUtils2.makeToast(getContext(), "该节目暂时无法播放");
                }
                if (listener!=null){
                    listener.onPlayForbidden();
                }
            }
            setVisibility(VISIBLE);

            // The trial text includes the program's free play length in seconds and highlights the
            // buy prompt.
            vipTimeContent.setText(buildColoredText("您可以免费试看前".concat(String.valueOf(program.getFreePlayLength())).concat("秒\n"), "立即购买", "观看完整版"));
            // The first non-success result shows only the trial strip; later results, for example
            // after refresh or a payment event, open the purchase layout directly.
            setVipLayoutVisible(!firstCheck);
            firstCheck = false;
            // Cleared on every non-success result, so a view that was paid becomes unpaid again if
            // a later check fails.
            paid = false;
            if (listener != null) {
                listener.onVipShown();
            }
        }
    }

    /**
     * True only after at least one result has arrived and the latest one was not the success code.
     */
    public boolean isPlayable() {
        return !paid && checked;
    }

    public boolean isVipLayoutShown() {
        return layoutVip.getVisibility() == VISIBLE;
    }

    /**
     * Joins the three parts and colours only the middle one; for example, ("A", "12", "B") colours
     * the range from 1 up to, but not including, 3.
     */
    private SpannableStringBuilder buildColoredText(String before, String hightlight, String after) {
        SpannableStringBuilder container = new SpannableStringBuilder(before.concat(hightlight).concat(after));
        container.setSpan(new ForegroundColorSpan(0xff124889), before.length(), before.length() + hightlight.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return container;
    }

    /**
     * Strikes through the whole string; handleCheckResult appends coloured text to the builder
     * this returns.
     */
    private SpannableStringBuilder buildStrikeText(String string) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string);
        spannableStringBuilder.setSpan(new StrikethroughSpan(), 0, string.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    /**
     * The close icon hides only the trial strip; tapping the strip's text opens the full purchase
     * layout and reports it to the listener as shown.
     */
    @OnClick({R.id.vip_time_close, R.id.vip_time_content})
    void onVipTimeClick(View v) {
        switch (v.getId()) {
            case R.id.vip_time_close:
                layoutVipTime.setVisibility(View.GONE);
                break;
            case R.id.vip_time_content:
                setVipLayoutVisible(true);
                if (listener != null) {
                    listener.onVipShown();
                }
                break;
        }
    }

    /**
     * layout_vip, left_free and vip_price have no case in the switch below, so taps on them do
     * nothing here. Every purchase path calls checkLogin first and stops when it returns false.
     */
    @OnClick({R.id.use_vip, R.id.login, R.id.vip_price, R.id.buy_vip, R.id.use_code, R.id.left_free, R.id.layout_vip,R.id.click_refresh})
    void onVipClick(View v) {
        switch (v.getId()) {
            case R.id.use_vip: {
                if (!checkLogin()) {
                    return;
                }
                // The action depends on useVip's current label, which handleCheckResult set from
                // the choice id.
                if (useVip.getText().toString().equals("开通会员") || useVip.getText().toString().equals("续费会员")) {
                    requestVipPurchase();
                } else if (useVip.getText().toString().equals("使用会员免费券")) {
                    showFreeCouponDialog();
                }
                break;
            }
            case R.id.login:
                checkLogin();
                break;
            case R.id.buy_vip: {
                if (!checkLogin()) {
                    return;
                }
                getProductInfo();

                break;
            }

            case R.id.use_code:{
                if (!checkLogin()){
                    return;
                }
                // Opens the exchange screen with the single-program id and request code 1; the
                // context must be a BaseActivity, or the cast throws.
                Intent intent = new Intent(getContext(),ExchangeCodeActivity.class);
                intent.putExtra("prdId",program.getOnePomID());
                ((BaseActivity)getContext()).startActivityForResult(intent,1);
                break;
            }
            case R.id.click_refresh:{
                // Shows a loading message and then sends a new check; a later result that succeeds
                // or lists choices hides the label again.
                clickRefresh.setText("正在加载，请稍等");
                requestCheckVideo();
            }

        }
    }

    private void showFreeCouponDialog() {
        dialog = DialogHelper.showFreeCouponDialog(getContext(), "使用1张免费券购买本节目", new VipPurchaseCallback(this));
    }

    private void requestVipPurchase() {
        ApiClient.getPaymentApi().getVipPackagesByVideo("003_011", program.getPackagePomID(), AppConstants.appKey, vipPageCallback);
    }

    /**
     * Reads the current profile's uid on every call and stores it. A uid of 0 opens
     * UserLoginActivity with request code 1 and returns false, so the caller stops the action.
     */
    private boolean checkLogin() {
        uid = AccountSession.getInstance(getContext()).getProfile().getUid();
        if (uid == 0) {
            ((BaseActivity) getContext()).startActivityForResult(new Intent(getContext(), UserLoginActivity.class), 1);
            return false;
        }
        return true;
    }

    /**
     * The login prompt shows only when uid is 0; INVISIBLE rather than GONE keeps its space in the
     * layout.
     */
    private void updateLoginState() {
        uid = AccountSession.getInstance(getContext()).getProfile().getUid();
        login.setVisibility(uid == 0 ? VISIBLE : INVISIBLE);
        login.setText(buildColoredText("已是会员，请", "登录", ""));
    }

    private boolean isProgramValid() {
        return program != null && VipLabelUtils.isVip(program);
    }

    public void refresh() {
        requestCheckVideo();
    }

    /**
     * EventBus calls this with payment events while the view is attached; only result status "200"
     * sends a new check.
     */
    public void onEvent(EventPayment eventPayment) {
        if ("200".equals(eventPayment.getResultStatus())) {
            refresh();
        }
    }

    /**
     * Requests the single-program product for the buy button, with a new callback holding this
     * view on each call.
     */
    public void getProductInfo() {
        ApiClient.getPaymentApi().getProduct("003_011", program.getOnePomID(), AppConstants.appKey, new PaymentInfoCallback(this));
    }


    /**
     * The host implements this to follow the overlay. onVipShown fires when purchase options or
     * the layout appear, onPlayForbidden when a check fails without choices, and onPaySuccess when
     * the user already has access.
     */
    public interface VipStateListener {
        void onVipShown();
        void onPlayForbidden();
        void onPaySuccess();
    }


}

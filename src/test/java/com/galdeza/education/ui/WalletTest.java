/*
 * Drives the wallet, VIP and prize screens under Robolectric against the test backend, checking
 * both what the screens show and which requests the backend recorded. Each test first calls login,
 * which fetches a profile over HTTP and stores it in AccountSession before the app starts. It then
 * walks from MainActivity's My tab through openWallet or openVipPage. Navigation goes through
 * click, which finds a view by its text, climbs to an ancestor that has a click listener and idles
 * the main looper. open(started(...)) then follows to the activity that was just started. Refusals
 * are read back from the latest dialog or from a field's error, and asynchronous loads are polled
 * with await.
 */
package com.galdeza.education.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import com.galdeza.education.R;
import com.galdeza.education.ScreenTest;
import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.model.UserProfile;
import com.galdeza.education.ui.base.BaseActivity;
import com.galdeza.education.ui.fragment.VipOrderInfoDialogFragment;
import com.google.gson.Gson;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/** The wallet's jobs: balances and records, red-packet withdrawal, VIP and its payments, exchange codes, prizes. */
public class WalletTest extends ScreenTest {

    @Test
    public void walletShowsTheBackendsBalancesAndRecords() throws Exception {
        // The wallet page shows the account's two balances, 120 coins and 8 yuan, as the backend
        // answers for this login.
        MyWalletActivity wallet = openWallet("wangwu", "888888");
        assertTrue(texts(wallet).toString(), texts(wallet).containsAll(List.of("积分", "120积分", "红包", "8元")));

        click(wallet, "积分");
        Activity coins = open(started(wallet));
        // The coin records load asynchronously, so the test waits for a record row before it reads
        // the total from R.id.count.
        await(() -> texts(coins).contains("签到奖励"));
        assertEquals("120", ((TextView) coins.findViewById(R.id.count)).getText().toString());
        assertTrue(texts(coins).containsAll(List.of("签到奖励", "20", "注册奖励", "100")));

        click(wallet, "红包");
        Activity packets = open(started(wallet));
        await(() -> texts(packets).contains("名师直播课堂红包"));
        // The red packet total matches its records: 3 + 5 = 8.
        assertEquals("8", ((TextView) packets.findViewById(R.id.count)).getText().toString());
        assertTrue(texts(packets).containsAll(List.of("名师直播课堂红包", "3", "家长课堂红包", "5")));
    }

    @Test
    public void withdrawalOverTheBalanceIsRefusedAndAValidOneLowersIt() throws Exception {
        MyWalletActivity wallet = openWallet("wangwu", "888888");
        click(wallet, "红包");
        Activity packets = open(started(wallet));
        await(() -> texts(packets).contains("红包提现"));
        click(packets, "红包提现");
        Activity exchange = open(started(packets));
        EditText amount = exchange.findViewById(R.id.et_count);

        // Each pair is an amount and the dialog text it must raise. Empty and "." are not numbers,
        // 0.5 is under the 1 yuan floor, and 9 is more than the 8 yuan balance.
        for (String[] refused : new String[][]{{"", "输入正确金额嘛"}, {".", "输入正确金额嘛"},
                {"0.5", "亲，1元以上才可提现哦"}, {"9", "亲，你的红包没有那么大呀，快去看直播，抢红包吧"}}) {
            amount.setText(refused[0]);
            click(exchange, "下一步");
            assertTrue(refused[0], texts(dialog()).contains(refused[1]));
        }
        // All four refusals are local: none of them may reach the backend.
        assertEquals(0, backend.received("drawRedPackage").size());

        amount.setText("3");
        click(exchange, "下一步");
        await(() -> shadowOf(exchange).peekNextStartedActivity() != null);
        Map<String, String> sent = backend.received("drawRedPackage").get(0);
        // The amount is sent in hundredths, so 3 becomes "300".
        assertEquals("300", sent.get("amount"));
        // The request names the account by the openid from its profile, not by its user name.
        assertEquals("o_wx_wangwu", sent.get("openid"));
        Activity detail = open(started(exchange));
        assertTrue(texts(detail).contains("¥3元"));

        // back on the red packets page: the new balance and its records
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(packets);
        // Restarting the page makes it load again, and the await covers that reload: 8 less the 3
        // withdrawn leaves 5, and the withdrawal appears as a "-3" record.
        await(() -> "5".equals(((TextView) packets.findViewById(R.id.count)).getText().toString()));
        assertTrue(texts(packets).toString(), texts(packets).contains("-3"));
    }

    @Test
    public void vipOrderPaidByAlipayStaysUnpaidAndGrantsNoVip() throws Exception {
        Activity vip = openVipPage();
        assertTrue(texts(vip).toString(), texts(vip).containsAll(List.of("您还不是会员", "VIP月卡1个月", "¥15元", "开通会员")));

        click(vip, "开通会员");
        View choice = dialog();
        // The chooser formats the same price as 15.0 and the order dialog formats it as 15.00, so
        // each is matched literally.
        assertTrue(texts(choice).containsAll(List.of("VIP月卡1个月", "¥15.0元")));
        click(choice, "确定");
        View order = dialog();
        assertTrue(texts(order).containsAll(List.of("支付宝", "¥ 15.00", "微信支付")));
        click(order, "确认支付");
        // In this environment the payment comes back as failed, so the order is never paid.
        await(() -> toast().contains("支付失败"));

        // The first request of the payment flow named the package's product, p100.
        Map<String, String> asked = backend.received("getVipPackageByUser").get(0);
        assertEquals("p100", asked.get("prdId"));
        // Reopening the page with its own intent reloads the membership state, which must still be
        // "not a member".
        Activity again = open(vip.getIntent());
        await(() -> texts(again).contains("您还不是会员"));
        assertTrue(texts(again).contains("开通会员"));
    }

    @Test
    public void anExchangeCodeIsNeededAndRedeemed() throws Exception {
        Activity vip = openVipPage();
        click(vip, "兑换码");
        Activity exchange = open(started(vip));
        EditText code = exchange.findViewById(R.id.et_code);

        // An empty code is refused on the field itself, with no request sent.
        click(exchange, "兑换");
        assertEquals("兑换码不能为空！", String.valueOf(code.getError()));
        code.setText("VIP2016A");
        click(exchange, "兑换");
        await(() -> texts(exchange).contains("兑换成功！兑换码VIP2016A已兑换"));
        // Redeeming sends both the product and the code that was typed.
        assertEquals("p100", backend.received("orderForPromCode").get(0).get("prdId"));
        assertEquals("VIP2016A", backend.received("orderForPromCode").get(0).get("promCode"));
    }

    @Test
    public void cmccPaymentSendsTheCodeAndIsLeftUnpaid() throws Exception {
        Activity vip = openVipPage();
        // CMCC pays single programs: the player's paywall offers one so (PaymentInfoCallback), from getProduct's p1.
        VipOrderInfoDialogFragment.newInstance("single", "p1", "分数的加减", 300)
                .show(((BaseActivity) vip).getSupportFragmentManager(), "order_info");
        // The dialog fragment is shown through a transaction, which has to run before the dialog
        // exists.
        idle();
        View order = dialog();
        click(order, "移动支付");
        click(order, "确认支付");
        // The mobile-payment choice opens an activity instead of a dialog.
        Activity cmcc = open(started(vip));
        EditText mobile = cmcc.findViewById(R.id.input_user_mobile);

        click(cmcc, "获取验证码");
        // A missing phone number is refused on the field, before any code is requested.
        assertEquals("手机号不能为空！", String.valueOf(mobile.getError()));
        mobile.setText("13800000001");
        click(cmcc, "获取验证码");
        await(() -> toast().contains("验证码已发送!"));
        // Once the code is sent, the button changes to its countdown label.
        assertTrue(texts(cmcc).contains("59s后重新获取"));
        ((EditText) cmcc.findViewById(R.id.input_keycode)).setText("123456");
        click(cmcc, "确认支付");
        // The confirmation fails, so the program stays unpaid.
        await(() -> toast().contains("支付失败，请重试"));
    }

    @Test
    public void aPrizeClaimReachesTheBackendWithEveryField() throws Exception {
        login("zhangsan", "123456");
        Activity award = open(new Intent(RuntimeEnvironment.getApplication(), GetAwardActivity.class)
                .putExtra("uid", 1).putExtra("giftId", "g1"));
        EditText name = award.findViewById(R.id.name);
        EditText mobile = award.findViewById(R.id.mobile);

        // Each row holds a name, a phone number and the dialog text expected. The checks run in
        // order: name, phone present, phone format ("12345" is too short), and then the address,
        // which is still empty.
        for (String[] missing : new String[][]{{"", "", "请填写收货人"}, {"张三", "", "请填写联系电话"},
                {"张三", "12345", "请输入正确的手机号码"}, {"张三", "13800000001", "请填写详细地址"}}) {
            name.setText(missing[0]);
            mobile.setText(missing[1]);
            click(award, "提交");
            assertTrue(missing[2], texts(dialog()).contains(missing[2]));
        }
        // None of the incomplete forms may reach the backend.
        assertEquals(0, backend.received("applyForMyGift").size());

        ((EditText) award.findViewById(R.id.address)).setText("北京市海淀区学院路1号");
        click(award, "提交");
        await(() -> toast().contains("申请提交成功！"));
        Map<String, String> sent = backend.received("applyForMyGift").get(0);
        // The five fields are sent under sid, giftId, contact, mp and address; the int uid 1
        // arrives as the string "1".
        assertEquals(List.of("1", "g1", "张三", "13800000001", "北京市海淀区学院路1号"),
                List.of(sent.get("sid"), sent.get("giftId"), sent.get("contact"), sent.get("mp"), sent.get("address")));
    }

    // ------------- helpers -------------

    /** Logs in as the login screen does, with the profile the backend answers. */
    void login(String uname, String pwd) throws Exception {
        // The user name and password go into the query string as given, and the JSON reply is read
        // as UTF-8.
        try (Reader in = new InputStreamReader(new URL(backend.url() + "/login/loginIn.action?uname=" + uname + "&pwd=" + pwd)
                .openStream(), StandardCharsets.UTF_8)) {
            UserProfile profile = new Gson().fromJson(in, UserProfile.class);
            // The session is set before any screen starts, so the screens find a signed-in user
            // from their first load.
            AccountSession.getInstance(RuntimeEnvironment.getApplication()).login(uname, pwd, profile);
        }
    }

    /** From the app's start: the My tab, then its wallet entry. */
    MyWalletActivity openWallet(String uname, String pwd) throws Exception {
        login(uname, pwd);
        MainActivity main = myTab();
        click(main, "我的钱包");
        // The wallet loads its balances asynchronously, so the test waits for the red packet entry
        // before it returns.
        MyWalletActivity wallet = open(started(main));
        await(() -> texts(wallet).contains("红包"));
        return wallet;
    }

    /** From the My tab: the VIP centre, then its VIP package's page. */
    Activity openVipPage() throws Exception {
        login("zhangsan", "123456");
        MainActivity main = myTab();
        click(main, "会员中心");
        Activity list = open(started(main));
        // The VIP list is fetched, so the test waits for its package row before clicking it.
        await(() -> texts(list).contains("VIP月卡"));
        click(list, "VIP月卡");
        Activity vip = open(started(list));
        // The test waits for both the buy button and the price, so callers can click and assert
        // right away.
        await(() -> texts(vip).contains("开通会员") && texts(vip).contains("¥15元"));
        return vip;
    }

    /** The app's start with the My tab chosen (under Robolectric the tab host takes the choice by its tag). */
    MainActivity myTab() throws Exception {
        MainActivity main = startApp();
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag("config");
        // Switching tabs loads the My page's content, so the test waits for its wallet entry.
        await(() -> texts(main).contains("我的钱包"));
        return main;
    }

    /** Clicks the first view showing text, or the clickable view that holds it. */
    static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    /**
     * Used for dialog decor views as well as activity windows; the search starts at root.
     */
    static void click(View root, String text) {
        View view = find(root, text);
        assertTrue("no " + text + " in " + texts(root), view != null);
        // A label inside a row usually has no listener of its own, so the loop climbs to the row
        // or button that does.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Runs whatever the click posted to the main looper, such as starting an activity or
        // showing a dialog.
        idle();
    }

    static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog that is still showing counts, so a refusal that closed its dialog fails
        // here.
        assertTrue("no dialog", dialog != null && dialog.isShowing());
        // Returns the dialog's decor view so that texts and click can search it like a window.
        return dialog.getWindow().getDecorView();
    }

    /** The texts of the last toast shown, "" before any. */
    static String toast() {
        return ShadowToast.getLatestToast() == null ? "" : texts(ShadowToast.getLatestToast().getView()).toString();
    }

    /**
     * Wraps Robolectric's shadowOf so that the started-intent queue (peekNextStartedActivity) can
     * be read.
     */
    static org.robolectric.shadows.ShadowActivity shadowOf(Activity activity) {
        return org.robolectric.Shadows.shadowOf(activity);
    }
}

/*
 * Robolectric tests for the account screens reached from the My tab. They cover sign-in, sign-up
 * and SMS sign-in, the system's add-account flow, third-party sign-in, profile edits, the avatar,
 * sign-out, the settings page with its update check, and feedback. Each test drives the real
 * screens through the helpers of AccountScreenTest. It then checks the session's profile from
 * AccountSession, the calls the backend recorded, the accounts in AccountManager, the preferences,
 * and the intents the app starts. Input errors must show a dialog and send no call.
 */
package com.galdeza.education.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountAuthenticatorResponse;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;

import com.galdeza.education.R;
import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.auth.UserAccountService;
import com.galdeza.education.model.UserProfile;
import com.galdeza.education.util.PreferenceHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Sign-in, the profile, the settings and the feedback, from the My tab. */
public class AccountTest extends AccountScreenTest {

    /**
     * The My tab's "点击登录" opens the sign-in screen; the started intent is opened as that screen.
     */
    private UserLoginActivity loginScreen() throws Exception {
        MainActivity main = myTab();
        click(main, "点击登录");
        return open(started(main));
    }

    /**
     * The current session's profile; a uid of 0 means no one is signed in.
     */
    private UserProfile profile() {
        return AccountSession.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).getProfile();
    }

    @Test
    public void signInWithTheBackendsUserStoresTheSessionAndAWrongPasswordShowsTheMessage() throws Exception {
        UserLoginActivity login = loginScreen();
        // An empty field is refused before any call.
        click(login, "登录", R.id.btn_login);
        assertEquals("请填写您的用户名", texts(dialog()).get(0));
        type(login, R.id.input_user_name, "zhangsan");
        click(login, "登录", R.id.btn_login);
        assertEquals("请填写您的密码", texts(dialog()).get(0));
        // Neither refusal reached the backend.
        assertTrue(backend.received("loginIn").isEmpty());

        type(login, R.id.input_password, "000000");
        click(login, "登录", R.id.btn_login);
        // A wrong password is answered by the backend; the screen stays open and the session stays
        // empty.
        await(() -> toast().equals("用户名或密码错误"));
        assertFalse(login.isFinishing());
        assertEquals(0, profile().getUid());

        type(login, R.id.input_password, "123456");
        click(login, "登录", R.id.btn_login);
        await(login::isFinishing);
        // Index 1, because the wrong password was the first loginIn call.
        assertEquals("zhangsan", backend.received("loginIn").get(1).get("uname"));
        assertEquals(1, profile().getUid());
        assertEquals("张三", profile().getNickname());
        // Signing in also stores an account of the app's type in AccountManager.
        Account[] accounts = AccountManager.get(login).getAccountsByType(login.getString(R.string.ACCOUNT_TYPE));
        assertEquals("zhangsan", accounts[0].name);
        // The My tab shows the user.
        assertNotNull(find(myTab().getWindow().getDecorView(), "张三"));
    }

    @Test
    public void theSystemsAddAccountOpensTheSignInAndHearsTheAccountOrTheCancel() throws Exception {
        UserAccountService service = Robolectric.setupService(UserAccountService.class);
        // The service hands out its authenticator only for the system's authenticator action; any
        // other intent gets null.
        IBinder binder = service.onBind(new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT));
        assertNull(service.onBind(new Intent(Intent.ACTION_VIEW)));
        // Settings → Accounts → add: the system asks the authenticator, whose answer opens the sign-in screen
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCOUNT_MANAGER);
        List<String> heard = new ArrayList<>();
        Bundle[] answer = new Bundle[1];
        // The response records what the authenticator reports: continuations and errors go into
        // heard, and results into answer.
        IAccountAuthenticatorResponse response = new IAccountAuthenticatorResponse.Stub() {
            public void onResult(Bundle result) { answer[0] = result; }
            public void onRequestContinued() { heard.add("continued"); }
            public void onError(int code, String message) { heard.add(message); }
        };
        String type = RuntimeEnvironment.getApplication().getString(R.string.ACCOUNT_TYPE);
        IAccountAuthenticator authenticator = IAccountAuthenticator.Stub.asInterface(binder);
        // The answer carries the sign-in screen's intent under KEY_INTENT instead of an account.
        authenticator.addAccount(response, type, null, null, null);
        UserLoginActivity back = open(answer[0].getParcelable(AccountManager.KEY_INTENT));
        // Back, as a device runs it: Robolectric's Back marks the page finished without calling its finish()
        back.finish();
        // Leaving without signing in must report the continuation and then an error whose message
        // is "canceled".
        assertEquals(Arrays.asList("continued", "canceled"), heard);

        // The same response is used again; the new answer replaces the first one in answer[0].
        authenticator.addAccount(response, type, null, null, null);
        UserLoginActivity login = open(answer[0].getParcelable(AccountManager.KEY_INTENT));
        type(login, R.id.input_user_name, "zhangsan");
        type(login, R.id.input_password, "123456");
        click(login, "登录", R.id.btn_login);
        await(login::isFinishing);
        // Only one more "continued" is added: a successful sign-in goes to onResult, not to
        // onError.
        assertEquals(Arrays.asList("continued", "canceled", "continued"), heard);
        assertEquals("zhangsan", answer[0].getString(AccountManager.KEY_ACCOUNT_NAME));
        assertEquals(type, answer[0].getString(AccountManager.KEY_ACCOUNT_TYPE));
    }

    @Test
    public void registerByMobileWithTheSmsCode() throws Exception {
        UserLoginActivity login = loginScreen();
        click(login, "手机号注册");
        type(login, R.id.input_user_mobile, "13900000009");
        click(login, "获取验证码");
        // The countdown starts once the backend has sent the SMS.
        await(() -> find(login.getWindow().getDecorView(), "59s后重新获取") != null);
        String sms = backend.received("sendVerifyCode").get(0).get("verifyCode");
        assertEquals("13900000009", backend.received("sendVerifyCode").get(0).get("mobile"));

        // A code that is sure to differ from the one sent.
        type(login, R.id.input_keycode, sms.equals("123456") ? "654321" : "123456");
        type(login, R.id.input_password, "abcdef");
        click(login, "注册", R.id.btn_register);
        // A wrong code is refused on the device, against the code the backend sent.
        assertEquals("验证码无效，请重新输入", texts(dialog()).get(0));
        type(login, R.id.input_keycode, sms);
        type(login, R.id.input_password, "abc");
        click(login, "注册", R.id.btn_register);
        // A 3-character password is refused as shorter than 6.
        assertEquals("请填写6位以上的密码", texts(dialog()).get(0));
        // Neither refusal sent a register call.
        assertTrue(backend.received("register").isEmpty());

        type(login, R.id.input_password, "abcdef");
        click(login, "注册", R.id.btn_register);
        await(login::isFinishing);
        assertEquals("13900000009", profile().getUname());
        // Users 1 and 2 are taken by the backend's existing users, so a new account gets a higher
        // uid.
        assertTrue(profile().getUid() > 2);
    }

    @Test
    public void smsFastAccessThenAPasswordThatSignsIn() throws Exception {
        UserLoginActivity login = loginScreen();
        // The forgotten-password link switches the screen to signing in by mobile number and SMS
        // code.
        click(login, "忘记密码？");
        type(login, R.id.input_user_mobile, "13800000002");
        click(login, "获取验证码");
        await(() -> find(login.getWindow().getDecorView(), "59s后重新获取") != null);
        type(login, R.id.input_keycode, backend.received("sendVerifyCode").get(0).get("verifyCode"));
        click(login, "登录", R.id.btn_login);
        // Signed in as the number's user, the screen asks for a password.
        await(() -> find(login.getWindow().getDecorView(), "设置登录密码") != null);
        assertEquals("李四", profile().getNickname());

        type(login, R.id.input_password, "newpass");
        type(login, R.id.input_password_confirm, "newpas");
        click(login, "确定", R.id.btn_login);
        // The password and its confirmation must match before anything is sent.
        assertEquals("两次输入的密码不一致", texts(dialog()).get(0));
        type(login, R.id.input_password_confirm, "newpass");
        click(login, "确定", R.id.btn_login);
        await(login::isFinishing);
        Map<String, String> set = backend.received("updateUserInfo").get(0);
        assertEquals("pwd", set.get("type"));
        // The new password is stored on the backend for uid 2 by an updateUserInfo call of type
        // pwd.
        assertEquals("2", set.get("uid"));

        // The number and the new password sign in.
        AccountSession.getInstance(login).logout();
        UserLoginActivity again = loginScreen();
        type(again, R.id.input_user_name, "13800000002");
        type(again, R.id.input_password, "newpass");
        click(again, "登录", R.id.btn_login);
        await(again::isFinishing);
        assertEquals(2, profile().getUid());
    }

    @Test
    public void qqWeChatAndWeiboSignInEndCancelled() throws Exception {
        UserLoginActivity login = loginScreen();
        // Each platform's button is tapped in turn on the same screen.
        for (String platform : new String[]{"QQ", "微信", "微博"}) {
            click(login, platform);
            // The stand-in cancels: the progress dialog that the sign-in opened closes again.
            assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
        // After all three, the screen is still open, no third-party call reached the backend, and
        // no one is signed in.
        assertFalse(login.isFinishing());
        assertTrue(backend.received("thirdPartyLoginIn").isEmpty());
        assertEquals(0, profile().getUid());
    }

    @Test
    public void aSavedNicknameShowsOnTheProfile() throws Exception {
        signIn();
        MainActivity main = myTab();
        click(main, "张三");
        // Built by hand so that the controller is kept for the pause and resume below.
        ActivityController<UserPersonalActivity> controller =
                Robolectric.buildActivity(UserPersonalActivity.class, started(main)).setup();
        UserPersonalActivity personal = controller.get();
        click(personal, "昵称");
        UserPersonalEditActivity edit = open(started(personal));
        // The edit screen opens holding the current nickname.
        assertEquals("张三", edit.et_name.getText().toString());
        edit.et_name.setText("");
        shadowOf(edit).clickMenuItem(R.id.action_register);
        // An empty nickname is refused with a dialog.
        assertEquals("请填写1-30位未被使用过的昵称", texts(dialog()).get(0));
        edit.et_name.setText("小张");
        shadowOf(edit).clickMenuItem(R.id.action_register);
        await(edit::isFinishing);
        // The nickname goes to the backend as an updateUserInfo call of type nick.
        assertEquals("nick", backend.received("updateUserInfo").get(0).get("type"));

        // Back on the profile, and on the My tab, from the backend's answer.
        controller.pause().resume();
        idle();
        assertNotNull(find(personal.getWindow().getDecorView(), "小张"));
        assertNotNull(find(myTab().getWindow().getDecorView(), "小张"));

        // The delivery address: three fields, one value on the backend.
        click(personal, "收货地址");
        UserPersonalEditActivity address = open(started(personal));
        address.et_address_name.setText("张三");
        address.et_mobile.setText("13800000001");
        address.et_address.setText("北京市海淀区");
        shadowOf(address).clickMenuItem(R.id.action_register);
        await(address::isFinishing);
        // The name, mobile and address are joined by underscores into one value; the profile's
        // ctaddress keeps only the address.
        assertEquals("张三_13800000001_北京市海淀区", backend.received("updateUserInfo").get(1).get("value"));
        assertEquals("北京市海淀区", profile().getCtaddress());
    }

    @Test
    public void anAvatarPickedFromAFileIsUploadedAndSignOutClearsTheSession() throws Exception {
        signIn();
        MainActivity main = myTab();
        click(main, "张三");
        UserPersonalActivity personal = open(started(main));
        // The profile shows the backend user's gender.
        assertNotNull(find(personal.getWindow().getDecorView(), "男"));
        click(personal, "头像");
        // The choice sits in a popup window, outside the activity's window, so the search starts
        // from the popup's content.
        click(personal.popupWindow.getContentView(), "从相册选择");
        // The pick must be started for a result, so its intent is taken from there to hand a
        // result back.
        Intent pick = shadowOf(personal).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        File picture = new File(personal.getFilesDir(), "me.png");
        // A real 64×64 PNG is written, so the picked file decodes as an image.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result hands the file's URI back, as a file picker would.
        shadowOf(personal).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        await(() -> !profile().getAvatar().isEmpty());
        assertEquals("1", backend.received("avatarUpdate").get(0).get("uid"));
        // The avatar URL in the profile is the one the backend gave for uid 1.
        assertEquals(backend.url() + "/files/1", profile().getAvatar());

        click(personal, "退出登录");
        // Signing out finishes the profile page, empties the session, and puts the sign-in prompt
        // back on the My tab.
        assertTrue(personal.isFinishing());
        assertEquals(0, profile().getUid());
        assertNotNull(find(myTab().getWindow().getDecorView(), "点击登录"));
    }

    @Test
    public void settingsPushCacheDownloadPathAboutAndTheUpdateCheck() throws Exception {
        MainActivity main = myTab();
        click(main, "设置");
        Intent settings = started(main);
        SettingActivity setting = open(settings);
        // The push switch starts on; one tap must store ifNotification as false.
        setting.findViewById(R.id.slip_button).performClick();
        idle();
        assertFalse(PreferenceHelper.getInstance(setting).getBooleanWithDefault("ifNotification", true));

        // The cache's size, and clearing it.
        try (FileOutputStream out = new FileOutputStream(new File(setting.getCacheDir(), "cached.bin"))) {
            // 300 × 1024 bytes, so the cache must read 300KB.
            out.write(new byte[300 * 1024]);
        }
        // A new settings page measures the cache again when it opens.
        SettingActivity again = open(settings);
        assertNotNull(find(again.getWindow().getDecorView(), "300KB"));
        click(again, "清除缓存");
        click(dialog(), "确定");
        // After the confirmed clear, the size reads 0KB and the file is gone.
        assertNotNull(find(again.getWindow().getDecorView(), "0KB"));
        assertFalse(new File(again.getCacheDir(), "cached.bin").exists());

        click(again, "设置下载路径");
        click(dialog(), "手机存储");
        // Choosing phone storage stores "inner" as the download path.
        assertEquals("inner", PreferenceHelper.getInstance(again).getString("download_path"));

        click(again, "帮助");
        // Help opens a web page by its URL.
        assertEquals("http://data.example/term/edu/help.html", started(again).getDataString());
        click(again, "关于我们");
        Activity about = open(started(again));
        assertTrue(texts(about).contains("当前版本V1.0"));

        // The backend offers the version that runs: no update is offered.
        click(again, "新版本检测");
        // The check finds the backend's version no newer than the installed one and shows only a
        // toast.
        await(() -> toast().equals("当前已是最新版本"));

        // An older build installed: 安装 downloads the backend's APK, and its completion opens the installer.
        shadowOf(again.getPackageManager()).getInternalMutablePackageInfo(again.getPackageName()).versionCode = 0;
        click(again, "新版本检测");
        await(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "安装") != null);
        click(dialog(), "安装");
        // Tapping 安装 must have queued one download, the backend's APK.
        Cursor queued = ((DownloadManager) again.getSystemService(Context.DOWNLOAD_SERVICE)).query(new DownloadManager.Query());
        assertTrue(queued.moveToFirst());
        assertEquals(backend.url() + "/media.example/app_.apk", queued.getString(queued.getColumnIndex(DownloadManager.COLUMN_URI)));
        // The completion broadcast names the queued download's id, as the system would send it.
        again.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, queued.getLong(queued.getColumnIndex(DownloadManager.COLUMN_ID))));
        idle();
        // The installer is started from the application, with the APK type and the file under the
        // public Downloads directory.
        Intent install = shadowOf(again.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(Uri.fromFile(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "com.galdeza.education/apk/education.apk")), install.getData());
    }

    @Test
    public void aTypedFeedbackReachesTheBackendAndAnEmptyOneIsRefused() throws Exception {
        MainActivity main = myTab();
        click(main, "设置");
        SettingActivity setting = open(started(main));
        click(setting, "反馈意见");
        FeedbackActivity feedback = open(started(setting));
        // Empty content is refused first.
        click(feedback, "提交");
        assertEquals("请填写要反馈的意见哈", texts(dialog()).get(0));
        feedback.inputContent.setText("播放很流畅");
        feedback.inputContact.setText("not a contact");
        click(feedback, "提交");
        // With content typed, a contact that is neither a number nor an address is refused.
        assertEquals("填写正确的联系方式有助于我们找到你哟", texts(dialog()).get(0));
        // an emoji is refused with the label of the field that holds it
        feedback.inputContact.setText("😀");
        click(feedback, "提交");
        assertEquals("反馈联系方式输入不规范", texts(dialog()).get(0));
        feedback.inputContact.setText("13800000001");
        // A valid contact but an emoji in the report field is refused, with that field's label in
        // the message.
        feedback.inputReport.setText("😀");
        click(feedback, "提交");
        assertEquals("举报视频或上传者输入不规范", texts(dialog()).get(0));
        // None of the refusals sent a report call.
        assertTrue(backend.received("report").isEmpty());

        feedback.inputReport.setText("");
        click(feedback, "提交");
        await(feedback::isFinishing);
        // The content and the contact reach the backend as one msg, with underscores between them.
        assertEquals("播放很流畅____13800000001", backend.received("report").get(0).get("msg"));
        assertEquals("收到反馈了，会尽快处理的", toast());
    }
}

/*
 * Lets the signed-in user edit one profile item, picked by the integer "flag" extra: 1 nickname, 2
 * mobile number, 3 email, 4 contact name, phone and address. initViews reads the current profile,
 * shows the layout for that mode and pre-fills it. The save menu item calls save, which validates
 * input and sends an update; handleProfileResult then toasts and reloads the profile. Changing the
 * mobile number needs a prior code request: getMobileKey makes a random code and sends it to the
 * number, and on success the code and number are stored in preferences for save to compare
 * against.
 */
package com.galdeza.education.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.security.SecureRandom;

import butterknife.Bind;
import butterknife.OnClick;

import com.galdeza.education.AppConstants;
import com.galdeza.education.R;
import com.galdeza.education.api.ApiClient;
import com.galdeza.education.api.UserAccountService;
import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.model.ErrorMessage;
import com.galdeza.education.model.UserProfile;
import com.galdeza.education.ui.base.BaseActivity2;
import com.galdeza.education.ui.widget.emoj.EmojiChecker;
import com.galdeza.education.util.ApiParamBuilder;
import com.galdeza.education.util.CommonUtils;
import com.galdeza.education.util.DialogHelper;
import com.galdeza.education.util.PreferenceHelper;
import com.galdeza.education.util.ScreenUtil;
import com.galdeza.education.util.ToastUtils2;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 个人信息编辑
 */
public class UserPersonalEditActivity extends BaseActivity2 implements Callback{

    @Bind(R.id.email_notify)
    TextView email_notify;
    @Bind(R.id.input_name)
    EditText et_name;
    @Bind(R.id.address_input_name)
    EditText et_address_name;
    @Bind(R.id.input_mobile)
    EditText et_mobile;
    @Bind(R.id.input_address)
    EditText et_address;
    @Bind(R.id.delete_name)
    ImageButton delete_name;
    @Bind(R.id.delete_mobile)
    ImageButton delete_mobile;
    @Bind(R.id.address_delete_name)
    ImageButton address_delete_name;
    @Bind(R.id.delete_address)
    ImageButton delete_address;
    @Bind(R.id.delete_user_mobile)
    ImageButton delete_user_mobile;
    @Bind(R.id.delete_keycode)
    ImageButton delete_keycode;
    @Bind(R.id.getmobile_identify_code)
    TextView btn_mobile_identify_code;
    @Bind(R.id.input_user_mobile)
    EditText input_user_mobile;
    @Bind(R.id.input_keycode)
    EditText input_keycode;
    @Bind(R.id.mobile_keycode_layout)
    LinearLayout mobile_keycode_layout;
    @Bind(R.id.name_layout)
    LinearLayout name_layout;
    @Bind(R.id.address_layout)
    LinearLayout address_layout;
    /**
     * Taken from the session profile in initViews and sent as a string in every request.
     */
    private int userId;
    private  UserAccountService apiService;
    private String title;
    private String fieldKey;
    private String currentValue;
    private String hintText;
    /**
     * Holds the "flag" extra; any value other than 1 to 4 shows no mode-specific layout and makes
     * save send nothing.
     */
    private int mode;
    private PreferenceHelper userPrefs;
    /**
     * Stays 0 until generateVerifyCode runs; only a code reported as sent is written to
     * preferences.
     */
    private long verifyCode = 0;
    int countdownSeconds = 60;
    /**
     * onVerifyCodeResult posts message 1 to this handler, and onDestroy removes pending message 1
     * so nothing is delivered after the activity is gone.
     */
    Handler timerHandler = new IdentifyCodeCountdownHandler(this);
    @Override
    public void success(Object o, Response response) {
        // The body is cast to ErrorMessage, so a response of another type throws
        // ClassCastException here instead of reaching handleProfileResult.
        handleUpdateResponse((ErrorMessage) o, response);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_personal_edit);
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reuses the login menu and relabels its register item as the save action;
        // onOptionsItemSelected matches that same id.
        getMenuInflater().inflate(R.menu.menu_login, menu);
        MenuItem item = menu.findItem(R.id.action_register);
        item.setTitle("保存");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_register) {
            save();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each branch returns at the first failed check after showing a dialog, so the keyboard is
     * hidden and a request sent only when all of a mode's checks pass.
     */
    private void save() {

        if (mode == 4) {
            String name = et_address_name.getText().toString().trim();
            String mobile = et_mobile.getText().toString().trim();
            String address = et_address.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                DialogHelper.showConfirmDialog(this, "请填写收货人", null);
                return;
            }
            if (EmojiChecker.containsEmoji(name)) {
                DialogHelper.showConfirmDialog(this, "收货人输入不规范", null);
                return;
            }

            if (TextUtils.isEmpty(mobile)) {
                DialogHelper.showConfirmDialog(this, "请填写联系电话", null);
                return;
            }
            if (!CommonUtils.isMobileNumber(mobile)) {
                DialogHelper.showConfirmDialog(this, "请输入正确的手机号码", null);
                return;
            }
            if (TextUtils.isEmpty(address)) {
                DialogHelper.showConfirmDialog(this, "请填写详细地址", null);
                return;
            }
            if (EmojiChecker.containsEmoji(address)) {
                DialogHelper.showConfirmDialog(this, "地址输入不规范", null);
                return;
            }
            // The three values are joined with underscores into one value, e.g. name "A", mobile
            // "13800000000", address "Road 1" becomes "A_13800000000_Road 1"; underscores typed
            // into the fields go into the same string unchanged.
            apiService.updateUserInfo(ApiParamBuilder.buildUserValueQuery("contact"
                    , String.valueOf(userId), String.format("%s_%s_%s", name, mobile, address)), this);
        }else if (mode == 3) {
            // Unlike the other modes, the email text is checked and sent without trimming.
            if(!CommonUtils.isEmail(et_name.getText().toString())){
                DialogHelper.showConfirmDialog(this, "请填写正确的邮箱", null);
                return;
            }
            // This request reports to EditNameCallback rather than to this activity's success and
            // failure.
            apiService.verifyEmail(ApiParamBuilder.buildBindEmailQuery(et_name.getText().toString()
                    , String.valueOf(userId)), new EditNameCallback(this));

        } else if (mode == 2) {
            String mobile = input_user_mobile.getText().toString().trim();
            if (TextUtils.isEmpty(mobile)) {
                DialogHelper.showConfirmDialog(this, "请填写您的手机号", null);
                return;
            }
            if (! CommonUtils.isMobileNumber(mobile)) {
                DialogHelper.showConfirmDialog(this, "请输入正确的手机号码", null);
                return;
            }
            String checkcode = input_keycode.getText().toString().trim();
            if (TextUtils.isEmpty(checkcode)) {
                DialogHelper.showConfirmDialog(this, "请填写您的验证码", null);
                return;
            }
            // 与发送验证码时保存的手机号和验证码比对
            if (!mobile.equals(userPrefs.getString("user_mobile_edit_mobile"))
                    ||  !checkcode.equals(userPrefs.getString("user_mobile_edit_identifyCode"))) {
                // Reached when no code has been sent yet, or when the number typed now differs
                // from the one the code was sent to.
                DialogHelper.showConfirmDialog(this, "验证码无效，请重新输入", null);
                return;
            }
            // Only the mobile number is sent; the code was checked locally against the stored
            // values above.
            apiService.updateUserInfo(ApiParamBuilder.buildUserValueQuery("mobile"
                    , String.valueOf(userId), mobile), this);
        } else if (mode == 1) {
            String value = et_name.getText().toString().trim();
            if(TextUtils.isEmpty(value)){
                DialogHelper.showConfirmDialog(this, "请填写1-30位未被使用过的昵称", null);
                return;
            }
            // Counts UTF-16 chars of the trimmed text: 30 passes, 31 gets the same 1-30 message as
            // an empty name.
            if (value.length() > 30) {
                DialogHelper.showConfirmDialog(this, "请填写1-30位未被使用过的昵称", null);
                return;
            }
            if(EmojiChecker.containsEmoji(value)){
                DialogHelper.showConfirmDialog(this, "昵称输入不规范", null);
                return;
            }
            apiService.updateUserInfo(ApiParamBuilder.buildUserValueQuery("nick"
                    , String.valueOf(userId), value), this);

        }
        // Also reached when mode matches no branch, which hides the keyboard without sending
        // anything.
        ScreenUtil.hideSoftInput(this);
    }

    void onBindEmailResult(final ErrorMessage errorMsg) {
        // Error code "0" marks success; any other code shows the server's message after the
        // failure prefix, and a null result shows an empty toast.
        if (errorMsg != null && errorMsg.getErrorCode().equals("0")) {
            CommonUtils.showToast(this, "请到邮箱点击链接，完成邮箱修改");
            reloadProfile();
        } else {
            CommonUtils.showToast(this, errorMsg == null ? "" : "提交失败:" + errorMsg.getErrorMessage());
        }
    }

    /**
     * Fetches the profile again for the current userId; the result goes to ProfileSubmitCallback
     * built with this activity.
     */
    private void reloadProfile() {
        apiService.getUserById("a"
                , String.valueOf(userId), AppConstants.userInfoType, new ProfileSubmitCallback(this));
    }

    /**
     * Shared outcome for nickname, mobile and contact updates, which arrive through success and
     * handleUpdateResponse; on code "0" the server's own message is toasted before the profile is
     * reloaded.
     */
    private void handleProfileResult(final ErrorMessage errorMsg) {
        if (errorMsg != null && errorMsg.getErrorCode().equals("0")) {
            CommonUtils.showToast(this, errorMsg.getErrorMessage());
            reloadProfile();
        } else {
            CommonUtils.showToast(this, errorMsg == null ? "" :
                    ("提交失败:" + errorMsg.getErrorMessage()));
        }
    }

    private void initViews(){
        // Created first because every save and reload goes through this service.
        apiService = ApiClient.create("http://mobile.edu-service.example/MobileApi/json", UserAccountService.class);
        userPrefs = PreferenceHelper.getInstance(this);
        // Watchers are attached before any setText below, so the pre-filled text already fires
        // afterTextChanged and shows the clear buttons of non-empty fields.
        et_name.addTextChangedListener(new DeleteButtonWatcher(DeleteButtonWatcher.name));
        et_mobile.addTextChangedListener(new DeleteButtonWatcher(DeleteButtonWatcher.mobile));
        et_address.addTextChangedListener(new DeleteButtonWatcher(DeleteButtonWatcher.address));
        input_user_mobile.addTextChangedListener(new DeleteButtonWatcher(DeleteButtonWatcher.user_mobile));
        input_keycode.addTextChangedListener(new DeleteButtonWatcher(DeleteButtonWatcher.keycode));
        et_address_name.addTextChangedListener(new DeleteButtonWatcher(DeleteButtonWatcher.address_name));
        // A missing extra gives 0, which matches no branch below and leaves title, hint and
        // currentValue null.
        mode = getIntent().getIntExtra("flag", 0);
        // The code row starts hidden; only mode 2 shows it again.
        mobile_keycode_layout.setVisibility(View.GONE);
        UserProfile userProfile = AccountSession.getInstance(this).getProfile();
        userId = userProfile.getUid();
        if (mode == 1) {
            title = "昵称修改";
            fieldKey = "nickname";
            hintText = "昵称（1-30位）";
            currentValue = userProfile.getNickname();
        } else if (mode == 2) {
            title = "手机号修改";
            fieldKey = "mobile";
            hintText = "手机号";
            currentValue = userProfile.getMobile();
            input_user_mobile.setText(currentValue);
            // Puts the cursor after the pre-filled text, e.g. position 11 for "13800000000"; a
            // null or empty value gives position 0.
            input_user_mobile.setSelection(currentValue == null || currentValue.length() <= 0?0:currentValue.length());
            mobile_keycode_layout.setVisibility(View.VISIBLE);
            name_layout.setVisibility(View.GONE);
        } else if (mode == 3) {
            title = "邮箱修改";
            fieldKey = "email";
            hintText = "邮箱";
            currentValue = userProfile.getEmail();
            email_notify.setVisibility(View.VISIBLE);
        } else if(mode == 4){
            title = "设置地址";
            fieldKey = "location";
            hintText = "名字";
            currentValue = userProfile.getCtrealname();
            // Mode 4 swaps the single-field row for the three-field address block, filled with the
            // contact mobile, address and name.
            name_layout.setVisibility(View.GONE);
            address_layout.setVisibility(View.VISIBLE);
            String ctm = userProfile.getCtmobile();
            et_mobile.setText(ctm);
            et_mobile.setSelection( ctm == null || ctm.length() <= 0?0:ctm.length());
            String address = userProfile.getCtaddress();
            et_address.setText(address);
            et_address.setSelection(address == null || address.length() <= 0?0:address.length());
            et_address_name.setText(currentValue);
            et_address_name.setSelection(currentValue == null || currentValue.length() <= 0?0:currentValue.length());
            et_address_name.setHint(hintText);
        }
        // Runs for every mode, including 2 and 4 where its row is hidden; in mode 4 it receives
        // the contact name.
        et_name.setText(currentValue);
        et_name.setSelection(currentValue == null || currentValue.length() <= 0?0:currentValue.length());
        et_name.setHint(hintText);
        setTitleText(title);
    }

    /**
     * Each instance is tied to one edit field by the id passed in and toggles only that field's
     * clear button; an id outside 1 to 6 changes nothing.
     */
    class DeleteButtonWatcher implements TextWatcher {
        static final int name = 1;
        static final int mobile = 2;
        static final int address = 3;
        static final int user_mobile = 4;
        static final int keycode = 5;
        static final int address_name = 6;
        private int fieldId = 0;
        DeleteButtonWatcher(int id){
            this.fieldId = id;
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // A button is shown while its field has text and hidden once the text becomes empty,
            // e.g. right after its clear click.
            if (fieldId == name) {
                delete_name.setVisibility(s.length() > 0 ?View.VISIBLE:View.GONE);
            } else if (fieldId == mobile) {
                delete_mobile.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            } else if (fieldId == address) {
                delete_address.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            } else if (fieldId == user_mobile) {
                delete_user_mobile.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            } else if (fieldId == keycode) {
                delete_keycode.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            } else if (fieldId == address_name) {
                address_delete_name.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Each clear handler empties its field, which fires that field's watcher and hides the same
     * button again.
     */
    @OnClick(R.id.delete_name)
    void deleteName(){
        et_name.setText("");
    }
    @OnClick(R.id.delete_mobile)
    void deleteMobile(){
        et_mobile.setText("");
    }
    @OnClick(R.id.address_delete_name)
    void deleteAddressName(){
        et_address_name.setText("");
    }
    @OnClick(R.id.delete_address)
    void deleteAddress(){
        et_address.setText("");
    }
    @OnClick(R.id.delete_user_mobile)
    void deleteUserMobile(){
        input_user_mobile.setText("");
    }
    @OnClick(R.id.delete_keycode)
    void deleteKeyCode(){
        input_keycode.setText("");
    }
    @OnClick(R.id.getmobile_identify_code)
    void getMobileKey(){
        // A fresh code is made on every click, before the number is checked; it becomes the stored
        // code only once the server reports it sent.
        generateVerifyCode();
        requestVerifyCode();
    }

    public void generateVerifyCode() {
        SecureRandom random = new SecureRandom();
        // Rounding nextDouble times one million gives 0 to 1000000, and values below 100000 are
        // drawn again: 0.0423 gives 42300 and is redrawn, 0.5837 gives 583700 and is kept.
        this.verifyCode = Math.round(random.nextDouble() * 1000000);
        while (this.verifyCode < 100000) {
            this.verifyCode = Math.round(random.nextDouble() * 1000000);
        }
    }
    void setCodeButtonEnabled(boolean enabled){
        // Only clickability changes; the button's look is left as it is.
        btn_mobile_identify_code.setClickable(enabled);
    }
    private void requestVerifyCode() {
        String mobile = input_user_mobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            DialogHelper.showConfirmDialog(this, "请填写您的手机号", null);
            return;
        }
        if (!CommonUtils.isMobileNumber(mobile)) {
            DialogHelper.showConfirmDialog(this, "请输入正确的手机号码", null);
            return;
        }

        // Clicks are blocked before the request so repeated taps cannot send several codes; only a
        // server error with a message makes the button clickable again.
        setCodeButtonEnabled(false);
        // This service uses a different base path from apiService and is created on each request.
        UserAccountService service = ApiClient.create("http://mobile.edu-service.example/MobileApi", UserAccountService.class);
        service.sendVerifyCode("003_011", ApiParamBuilder.buildSendCodeQuery(mobile, String.valueOf(verifyCode))
                , new EditProfileCallback(this));
    }
    void onVerifyCodeResult(final ErrorMessage errorMsg) {
        if (errorMsg != null && errorMsg.getErrorCode().equals("0")) {
            CommonUtils.showToast(this, "验证码已发送!");
            // The code and the number as typed are saved together; save accepts a change only when
            // both equal its trimmed inputs.
            userPrefs.putString("user_mobile_edit_identifyCode", "" + verifyCode);
            userPrefs.putString("user_mobile_edit_mobile", input_user_mobile.getText().toString());
            // Message 1 goes to timerHandler, the same message onDestroy removes.
            timerHandler.sendEmptyMessage(1);
        } else {
            if (errorMsg != null) {
                CommonUtils.showToast(this, errorMsg.getErrorMessage());
                setCodeButtonEnabled(true);
            } else {
                // With no result at all, the toast tells a generic failure apart from a lost
                // connection.
                if (CommonUtils.isNetworkAvailable(this)) {
                    CommonUtils.showToast(this, "获取验证码失败，请重试！");
                } else {
                    CommonUtils.showToast(this, getString(R.string.net_connect));
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        timerHandler.removeMessages(1);
        super.onDestroy();
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        // This method's own toast appears only when the connection check passes.
        if (ToastUtils2.checkNetworkConnected(this)) {
            CommonUtils.showToast(this, "提交失败!");
        }
    }
    /**
     * The Response is ignored; only the parsed body decides the outcome.
     */
    public void handleUpdateResponse(ErrorMessage errorMsg, Response response) {
        handleProfileResult(errorMsg);
    }
}

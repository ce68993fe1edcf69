/*
 * Shows the signed-in user's profile as a list of labelled rows and lets each row open either an
 * edit screen or a bottom popup. onCreate builds the list and the adapter once. onResume then
 * rebuilds the rows from the session profile each time the screen comes back, so changes saved
 * elsewhere appear. Row clicks are routed by their label text, and the avatar and gender popups
 * share one click listener. The Retrofit callbacks on this class handle the reply to a gender
 * change: on success they update the session and the gender row, and otherwise they show a toast.
 */
package com.galdeza.education.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.galdeza.education.R;
import com.galdeza.education.api.ApiClient;
import com.galdeza.education.api.UserAccountService;
import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.model.ErrorMessage;
import com.galdeza.education.model.PersonalContent;
import com.galdeza.education.model.UserProfile;
import com.galdeza.education.ui.adapter.PersonalAdapter;
import com.galdeza.education.ui.widget.BottomPopupWindow;
import com.galdeza.education.util.CommonUtils;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Acts as its own Retrofit Callback, so any request that is given this activity as its callback
 * reports to success or failure here.
 */
public class UserPersonalActivity extends AvatarPickActivity implements PersonalAdapter.OnPersonalItemClickListener, Callback {

    @Bind(R.id.lv_personal)
    RecyclerView lvPersional;
    UserAccountService userApi;
    BottomPopupWindow popupWindow;

    /**
     * Holds the chosen gender label that handleGenderResult reads; only 男 and 女 map to a real
     * code, and any other value maps to n.
     */
    String gender = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_personal);
        setHeaderTitle("个人资料");
        setupList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rows are rebuilt on every resume so values changed in UserPersonalEditActivity show up
        // without restarting the activity.
        loadPersonalInfo();
    }

    private void setupList() {
        // The service and adapter are made once here; loadPersonalInfo later fills the
        // personalContents list that the superclass provides.
        userApi = ApiClient.create("http://mobile.service.example/MobileApi/json", UserAccountService.class);
        // 创建列表数据
        personalContents = new ArrayList<>();
        avatarAdapter = new PersonalAdapter(this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        lvPersional.setLayoutManager(layoutManager);
        lvPersional.setAdapter(avatarAdapter);
        // Registering this activity means every row tap arrives at onItemClick.
        avatarAdapter.setListener(this);
    }

    private void loadPersonalInfo() {
        AccountSession session = AccountSession.getInstance(this);
        UserProfile user = session.getProfile();
        userId = user.getUid();
        // The list is cleared first because onResume calls this again and again; without it, rows
        // would pile up on each return.
        if (personalContents != null && personalContents.size() > 0) {
            personalContents.clear();
        }
        // Maps the session code to display text: f gives 女, m gives 男, and null or anything else
        // gives 保密.
        String gender = "保密";
        if (user.getGender() != null) {
            if (user.getGender().equals("f")) {
                gender = "女";
            } else if (user.getGender().equals("m")) {
                gender = "男";
            }
        }
        // Row order matters: the gender row lands at index 2, which handleGenderResult overwrites
        // by position, and these labels are the keys onItemClick switches on.
        personalContents.add(new PersonalContent("A", 0, "头像", user.getAvatar()));
        personalContents.add(new PersonalContent("A", 1, "昵称", user.getNickname()));
        personalContents.add(new PersonalContent("A", 1, "性别", gender));
        personalContents.add(new PersonalContent("A", 1, "手机号", user.getMobile()));
        personalContents.add(new PersonalContent("A", 1, "邮箱", user.getEmail()));
        // The address counts as set only when the name, phone and address are all non-null and
        // non-empty; then the row value is blank, and otherwise it reads 未设置.
        if (user.getCtrealname() != null && user.getCtrealname().length() > 0 && user.getCtmobile() != null && user.getCtmobile().length() > 0 && user.getCtaddress() != null && user.getCtaddress().length() > 0) {
            personalContents.add(new PersonalContent("B", 1, "收货地址", ""));
        } else {
            personalContents.add(new PersonalContent("B", 1, "收货地址", "未设置"));
        }
        personalContents.add(new PersonalContent("C", 2, "", ""));
        avatarAdapter.replaceItems(personalContents);
    }

    private void showAvatarDialog() {
        View view = getLayoutInflater().inflate(R.layout.personal_avatar_alert_dialog, null);
        // Each call anchors a new popup on persion_layout and replaces the earlier popupWindow
        // reference.
        popupWindow = new BottomPopupWindow(findViewById(R.id.persion_layout), this, view);
        view.findViewById(R.id.btn_take_photo).setOnClickListener(dialogClickListener);
        view.findViewById(R.id.btn_pick_photo).setOnClickListener(dialogClickListener);
    }

    private void showGenderDialog() {
        View view = getLayoutInflater().inflate(R.layout.personal_gender_alert_dialog, null);
        popupWindow = new BottomPopupWindow(findViewById(R.id.persion_layout), this, view);
        view.findViewById(R.id.btn_feman).setOnClickListener(dialogClickListener);
        view.findViewById(R.id.btn_man).setOnClickListener(dialogClickListener);
    }

    /**
     * 处理列表点击事件
     */
    @Override
    public void onItemClick(String item) {
        // Renaming a label in loadPersonalInfo breaks its case here. Text rows open
        // UserPersonalEditActivity with flag 1 for nickname, 2 for mobile, 3 for email and 4 for
        // address; avatar and gender open popups, and unknown labels do nothing.
        switch (item) {
            case "头像":
                showAvatarDialog();
                break;
            case "昵称":
                Intent in = new Intent(this, UserPersonalEditActivity.class);
                in.putExtra("flag", 1);
                startActivity(in);
                break;
            case "性别":
                showGenderDialog();
                break;
            case "手机号":
                in = new Intent(this, UserPersonalEditActivity.class);
                in.putExtra("flag", 2);
                startActivity(in);
                break;
            case "邮箱":
                in = new Intent(this, UserPersonalEditActivity.class);
                in.putExtra("flag", 3);
                startActivity(in);
                break;
            case "收货地址":
                in = new Intent(this, UserPersonalEditActivity.class);
                in.putExtra("flag", 4);
                startActivity(in);
                break;
            default:
                break;
        }
    }

    @Override
    public void success(Object o, Response response) {
        // The response body is cast to ErrorMessage before it is handled.
        handleGenderResult((ErrorMessage) o, response);
    }

    /**
     * 性别处理结果
     */
    public void handleGenderResult(ErrorMessage result, Response response) {
        // Success needs a non-null result with error code "0". For example, 女 gives code f, which
        // is stored in the session so the next loadPersonalInfo shows 女 again.
        if (result != null && result.getErrorCode().equals("0")) {
            String gendercode = "n";
            switch (gender) {
                case "男":
                    gendercode = "m";
                    break;
                case "女":
                    gendercode = "f";
                    break;
            }
            AccountSession session = AccountSession.getInstance(this);
            session.setGender(gendercode);
            // Index 2 is the gender row as built by loadPersonalInfo, so changing the row order
            // there would overwrite the wrong row.
            personalContents.set(2, new PersonalContent("A", 1, "性别", gender));
            avatarAdapter.replaceItems(personalContents);
        } else {
            // A null body falls back to the fixed failure message.
            CommonUtils.showToast(this, result != null ? result.getErrorMessage() : "修改性别失败！");
        }
    }

    @Override
    public void failure(RetrofitError error) {
        // Network or conversion errors get the same message as a rejected change.
        CommonUtils.showToast(this, "修改性别失败！");
    }

    /**
     * The listener is created with the instance, before onCreate runs, so both popups can attach
     * it; it is given this activity.
     */
    private View.OnClickListener dialogClickListener = new AvatarOptionClickListener(this);

}

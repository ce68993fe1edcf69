/*
 * Builds the user's account menu as ConfigContent rows and routes taps by the row's text.
 * setupList creates the adapter after the activity is created. Each onResume re-reads uid and type
 * from AccountSession, fetches the profile when a user is signed in, rebuilds the rows and
 * requests the unread message count. The profile and message callbacks both receive this fragment.
 * A uid of 0 stands for no signed-in user: protected rows send the user to the login screen
 * instead.
 */
package com.galdeza.education.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.galdeza.education.AppConstants;
import com.galdeza.education.R;
import com.galdeza.education.api.ApiClient;
import com.galdeza.education.api.UserAccountService;
import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.model.ConfigContent;
import com.galdeza.education.model.UserProfile;
import com.galdeza.education.ui.DownloadActivity;
import com.galdeza.education.ui.FavoriteActivity;
import com.galdeza.education.ui.HistoryActivity;
import com.galdeza.education.ui.ListVipActivity;
import com.galdeza.education.ui.MyGaldeZaActivity;
import com.galdeza.education.ui.MyMessageActivity;
import com.galdeza.education.ui.MyVideoActivity;
import com.galdeza.education.ui.MyWalletActivity;
import com.galdeza.education.ui.SettingActivity;
import com.galdeza.education.ui.UserLoginActivity;
import com.galdeza.education.ui.UserPersonalActivity;
import com.galdeza.education.ui.adapter.ConfigAdapter;
import com.galdeza.education.ui.base.BaseLayoutFragment;
import com.galdeza.education.util.PreferenceHelper;
import com.galdeza.education.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ConfigFragment extends BaseLayoutFragment implements ConfigAdapter.ConfigItemListener {
    /**
     * This is the position of the messages row in contents, and it stays -1 until buildMenu first
     * runs. Counting from the header at 0, it is 6 without the member-centre row and 7 with it.
     */
    int messageIndex = -1;
    List<ConfigContent> contents;
    ConfigAdapter adapter;
    /**
     * A uid of 0 means no signed-in user, which ensureLoggedIn and onResume both check.
     */
    private int uid;
    private String userType;
    @Bind(R.id.config_list) RecyclerView configList;

    @Override protected int getLayoutId() {
        return R.layout.fragment_config;
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupList();
    }

    @Override public void onResume() {
        // The menu and the user data are refreshed on every resume, so sign-in changes made on
        // other screens show up. setupList must have run first, because contents and adapter are
        // created there.
        super.onResume();
        UserProfile profile = AccountSession.getInstance(getActivity()).getProfile();
        uid = profile.getUid();
        userType = profile.getType();
        if (uid != 0) loadUserProfile();
        buildMenu();
        adapter.replaceItems(contents);
        loadUnreadCount();
    }

    private void loadUnreadCount() {
        // The uid is read again from the session here rather than taken from the field, then
        // formatted by StringUtil.formatUid before it is sent.
        ApiClient.getMessageService().getNewMessage("003_011", StringUtil.formatUid(AccountSession.getInstance(getActivity()).getProfile().getUid()), new ConfigMessageCallback(this));
    }

    /**
     * This is only called when uid is non-zero. The result is handled by ConfigProfileCallback,
     * which holds this fragment.
     */
    private void loadUserProfile() {
        ApiClient.createService("http://mobile.service.example/MobileApi/json", UserAccountService.class).getUserById("a", String.valueOf(uid),
                AppConstants.appKey, new ConfigProfileCallback(this));
    }

    private void setupList() {
        if (getActivity() == null) return;
        contents = new ArrayList<>();
        adapter = new ConfigAdapter(getActivity());
        configList.setLayoutManager(new LinearLayoutManager(getActivity()));
        configList.setAdapter(adapter);
        adapter.setListener(this);
    }

    private void buildMenu() {
        // contents is cleared first so that repeated resumes do not pile up duplicate rows.
        if (contents != null && contents.size() > 0) contents.clear();
        contents.add(new ConfigContent("A", 0, "header", 0, false));
        // The member-centre row appears only when the useInsider preference is true, and it
        // defaults to false.
        if (PreferenceHelper.getInstance(getActivity()).getBooleanWithDefault("useInsider", false)) {
            contents.add(new ConfigContent("G", 1, "会员中心", R.drawable.ic_config_vip, false));
        }
        contents.add(new ConfigContent("B", 1, "播放记录", R.drawable.ic_config_history, false));
        contents.add(new ConfigContent("B", 1, "离线缓存", R.drawable.ic_config_download, false));
        contents.add(new ConfigContent("B", 1, "我的收藏", R.drawable.ic_config_favorite, false));
        contents.add(new ConfigContent("C", 1, "我的钱包", R.drawable.ic_config_money, false));
        contents.add(new ConfigContent("D", 1, "我的视频", R.drawable.ic_config_video, false));
        contents.add(new ConfigContent("E", 1, "我的消息", R.drawable.ic_config_message, false));
        // The index is taken right after the messages row is added, so it tracks whether the
        // optional row above it is present.
        messageIndex = contents.size() - 1;
        contents.add(new ConfigContent("G", 1, "设置", R.drawable.ic_config_setting, false));
    }

    /**
     * Cases match the row strings used in buildMenu, with the header row using "header". Renaming
     * a row means renaming its case too, and any string without a case is ignored. Only the
     * header, wallet and video rows require a signed-in user. The wallet and messages screens also
     * receive uid as an extra.
     */
    @Override public void onItemSelected(String flag) {
        switch (flag) {
            case "header":
                if (ensureLoggedIn()) startActivity(new Intent(getActivity(), UserPersonalActivity.class));
                break;
            case "会员中心":
                startActivity(new Intent(getActivity(), ListVipActivity.class));
                break;
            case "我的互动教育":
                startActivity(new Intent(getActivity(), MyGaldeZaActivity.class).putExtra("title", "我的互动教育"));
                break;
            case "离线缓存":
                startActivity(new Intent(getActivity(), DownloadActivity.class));
                break;
            case "播放记录":
                startActivity(new Intent(getActivity(), HistoryActivity.class));
                break;
            case "我的收藏":
                startActivity(new Intent(getActivity(), FavoriteActivity.class));
                break;
            case "我的钱包":
                if (ensureLoggedIn()) startActivity(new Intent(getActivity(), MyWalletActivity.class).putExtra("uid", uid));
                break;
            case "我的视频":
                if (ensureLoggedIn()) startActivity(new Intent(getActivity(), MyVideoActivity.class));
                break;
            case "我的消息":
                startActivity(new Intent(getActivity(), MyMessageActivity.class).putExtra("uid", uid));
                break;
            case "设置":
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
        }
    }

    /**
     * When uid is 0, it opens the login screen and returns false, so the caller skips opening its
     * own screen.
     */
    private boolean ensureLoggedIn() {
        if (uid == 0) {
            startActivity(new Intent(getActivity(), UserLoginActivity.class));
            return false;
        }
        return true;
    }
}

/*
 * Settings screen shown as a RecyclerView of SettingContent rows built in a fixed order. The
 * indices of the rows that can change (notification, cache size, download path) are recorded as
 * they are added. When one of those values changes, the row is replaced at that index in both the
 * local list and the adapter. Row taps arrive in onItemClick keyed by title, the notification
 * switch arrives in onNotificationToggle, and the download-path dialog's two rows arrive in
 * onClick. The choices persist in preferences under "ifNotification" and "download_path".
 */
package com.galdeza.education.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.galdeza.education.R;
import com.galdeza.education.model.SettingContent;
import com.galdeza.education.ui.adapter.SettingAdapter;
import com.galdeza.education.ui.base.BaseActivity2;
import com.galdeza.education.util.StatsUtils;
import com.galdeza.education.util.CommonUtils;
import com.galdeza.education.util.DialogHelper;
import com.galdeza.education.util.FileUtils;
import com.galdeza.education.util.PreferenceHelper;
import com.galdeza.education.util.ScreenUtil;
import com.galdeza.education.util.ToastUtils;
import com.galdeza.education.util.UpdateChecker;
import com.igexin.sdk.PushManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends BaseActivity2 implements View.OnClickListener, SettingAdapter.SettingActionListener {

    @Bind(R.id.setting_list)
    RecyclerView settingList;

    private PreferenceHelper preferences;
    List<SettingContent> settingItems;
    SettingAdapter settingAdapter;

    /**
     * Read in initViews with true as the default when the preference is unset.
     */
    private Boolean notificationEnabled = false;
    /**
     * A one-shot flag: when set, the next getCacheSize reports "0KB" without measuring and clears
     * the flag.
     */
    boolean cacheCleared = false;

    /**
     * These stay -1 until loadSettingItems adds the matching rows.
     */
    private int notificationIndex = -1, downloadPathIndex = -1;
    int cacheSizeIndex = -1;
    Dialog clearCacheDialog, confirmDialog;

    private CheckBox phoneCacheCheck;
    private CheckBox extraCacheCheck;
    private RelativeLayout innerCacheLayout;
    private RelativeLayout extraCacheLayout;
    private TextView phoneCacheSize;
    private TextView extraCacheSize;
    private Dialog pathDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setHeaderTitle("设置");
        initViews();
    }

    private void initViews() {

        settingItems = new ArrayList<>();
        settingAdapter = new SettingAdapter(this);
        settingAdapter.setListener(this);
        settingList.setLayoutManager(new LinearLayoutManager(this));
        settingList.setAdapter(settingAdapter);
        preferences = PreferenceHelper.getInstance(this);
        notificationEnabled = preferences.getBooleanWithDefault("ifNotification", true);
        loadSettingItems();

    }

    private void loadSettingItems() {
        // The row value is the boolean as text, "true" or "false".
        settingItems.add(new SettingContent("A", 1, "通知提醒", "" + notificationEnabled, R.drawable.ic_setting_inform));
        // Taken right after the add, so it is the index of the row just appended.
        notificationIndex = settingItems.size() - 1;

        settingItems.add(new SettingContent("A", 2, "通知列表", "", R.drawable.ic_setting_push));

        settingItems.add(new SettingContent("B", 3, "清除缓存", getCacheSize(), R.drawable.ic_setting_clear));
        cacheSizeIndex = settingItems.size() - 1;
        settingItems.add(new SettingContent("B", 3, "设置下载路径", getDownloadPathName(), R.drawable.ic_setting_download_path));
        downloadPathIndex = settingItems.size() - 1;

        settingItems.add(new SettingContent("C", 2, "帮助", "", R.drawable.ic_setting_help));
        settingItems.add(new SettingContent("C", 2, "反馈意见", "", R.drawable.ic_setting_opinion));
        settingItems.add(new SettingContent("D", 2, "新版本检测", "当前版本V".concat(StatsUtils.getVersionName(this)), R.drawable.ic_setting_update));
        settingItems.add(new SettingContent("D", 2, "关于我们", "", R.drawable.ic_setting_about));

        // The adapter receives the full list only after all rows are in place.
        settingAdapter.replaceItems(settingItems);

    }

    @Override
    public void onItemClick(String string) {
        // "通知提醒" has no case here; it is switched through onNotificationToggle instead.
        switch (string) {
            case "通知列表":
                startActivity(new Intent(this, NotificationActivity.class));
                break;
            case "清除缓存":
                showClearCacheDialog();
                break;
            case "帮助":
                startActivity(new Intent(this, WebViewActivity.class)
                        .putExtra("title", "帮助")
                        .setData(Uri.parse("http://data.example/term/edu/help.html")));
                break;

            case "反馈意见":
                startActivity(new Intent(this, FeedbackActivity.class));
                break;

            case "新版本检测":
                UpdateChecker.checkUpdate(this, new SettingVersionCheckAction(this));
                break;

            case "关于我们":
                startActivity(new Intent(this, AboutUsActivity.class));
                break;

            case "设置下载路径":
                showDownloadPathDialog();
                break;
        }
    }

    private void showDownloadPathDialog() {
        // A new dialog is built on each call, and its views are kept in fields so onClick and
        // setDownloadPathChecked can reach them.
        pathDialog = new Dialog(this, R.style.CustomDialogStyle);
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_select_cache_path, null);
        phoneCacheCheck = (CheckBox) contentView.findViewById(R.id.phone_cache_check);
        extraCacheCheck = (CheckBox) contentView.findViewById(R.id.extra_cache_check);
        phoneCacheSize = (TextView) contentView.findViewById(R.id.phone_cache_size);
        phoneCacheSize.setText(FileUtils.getPhoneStorageInfo(this));
        extraCacheSize = (TextView) contentView.findViewById(R.id.extra_cache_size);
        innerCacheLayout = (RelativeLayout) contentView.findViewById(R.id.inner_cache_layout);
        innerCacheLayout.setOnClickListener(this);
        extraCacheLayout = (RelativeLayout) contentView.findViewById(R.id.extra_cache_layout);
        extraCacheLayout.setOnClickListener(this);

        // Dialog width is the screen width minus 146dp, that is 73dp on each side.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ScreenUtil.getScreenWidth(this) - (CommonUtils.dip2px(this, 73 * 2)), ViewGroup.LayoutParams.WRAP_CONTENT);
        pathDialog.addContentView(contentView, params);
        pathDialog.show();
        String str = FileUtils.getExtraStoragePath(this);
        // With no external storage path the row shows "无" and cannot be clicked.
        if (TextUtils.isEmpty(str)) {
            extraCacheSize.setText("无");
            extraCacheLayout.setClickable(false);
        } else {
            extraCacheSize.setText(FileUtils.getStorageInfo(this, str));
            extraCacheLayout.setClickable(true);
        }

        // The checked box reflects the stored preference each time the dialog opens.
        if (getDownloadPathName().equals("外部存储")) {
            setDownloadPathChecked(true);
        } else {
            setDownloadPathChecked(false);
        }
    }

    private void setDownloadPathChecked(boolean extra) {
        extraCacheCheck.setChecked(extra);
        phoneCacheCheck.setChecked(!extra);
    }

    /**
     * Any value other than "extra", including an unset one, maps to phone storage.
     */
    private String getDownloadPathName() {
        String currentPath = PreferenceHelper.getInstance(this).getString("download_path");
        if (currentPath != null && currentPath.equals("extra")) {
            return "外部存储";
        } else
            return "手机存储";
    }

    @Override
    public void onNotificationToggle() {
        toggleNotification();
    }

    private void toggleNotification() {
        // Push is turned off or on based on the current flag, then the flag is inverted, saved,
        // and the row at notificationIndex is replaced in both lists.
        if (notificationEnabled) {
            PushManager.getInstance().turnOffPush(this);
        } else {
            PushManager.getInstance().turnOnPush(this);
        }
        notificationEnabled = !notificationEnabled;
        preferences.putBoolean("ifNotification", notificationEnabled);
        settingItems.set(notificationIndex, new SettingContent("A", 1, "通知提醒", "" + notificationEnabled, R.drawable.ic_setting_inform));
        settingAdapter.setItem(new SettingContent("A", 1, "通知提醒", "" + notificationEnabled, R.drawable.ic_setting_inform), notificationIndex);
    }

    private void showClearCacheDialog() {
        clearCacheDialog = DialogHelper.showRegisterDialog(this, "取消", "确定", "是否要清除缓存？", new SettingClearCacheDialogListener(this));
    }

    /**
     * Sums the internal and external cache folders. Sizes of 1 MiB or more use two decimals, so
     * 3,145,728 bytes gives "3.00MB"; smaller sizes use integer KB, so 5000 bytes gives "4KB".
     */
    final String getCacheSize() {
        String cacheSize;
        if (cacheCleared) {
            cacheCleared = false;
            cacheSize = "0KB";
        } else {
            try {
                long c = FileUtils.getFolderSize(getCacheDir()) +
                        FileUtils.getFolderSize(getExternalCacheDir());
                if (c >= 1024 * 1024) {
                    cacheSize = new DecimalFormat("0.00").format((float) c / 1024 / 1024) + "MB";
                } else {
                    cacheSize = (c / 1024) + "KB";
                }
            } catch (Exception e) {
                // On any exception the row text is empty and a long toast shows the error message.
                cacheSize = "";
                ToastUtils.showLongToast("clean cache error:" + e.getMessage());
            }
        }

        return cacheSize;
    }

    /**
     * Handles the two rows of the download-path dialog: each stores "inner" or "extra" and updates
     * the checkboxes to match.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.inner_cache_layout:
                preferences.putString("download_path", "inner");
                setDownloadPathChecked(false);
                break;
            case R.id.extra_cache_layout:
                preferences.putString("download_path", "extra");
                setDownloadPathChecked(true);
                break;
        }
        // The dialog is dismissed and the path row refreshed for any click, not only for the two
        // matched ids.
        pathDialog.dismiss();
        settingItems.set(downloadPathIndex, new SettingContent("B", 3, "设置下载路径", getDownloadPathName(), R.drawable.ic_setting_download_path));
        settingAdapter.setItem(new SettingContent("B", 3, "设置下载路径", getDownloadPathName(), R.drawable.ic_setting_download_path), downloadPathIndex);
    }
}

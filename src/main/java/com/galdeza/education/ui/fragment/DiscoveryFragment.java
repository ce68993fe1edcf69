/*
 * Shows the discovery menu as a list of entries and opens the screen behind each tapped entry.
 * onCreate builds the adapter once and makes this fragment its listener. onResume rebuilds the
 * entries on every return, so preference descriptions and the live entry follow the current
 * profile. onItemSelected switches on the string the adapter passes back, and its case labels
 * match the titles built in loadItems, so a title and its case must change together.
 */
package com.galdeza.education.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.galdeza.education.R;
import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.model.DiscoveryContent;
import com.galdeza.education.ui.ActivitiesActivity;
import com.galdeza.education.ui.BarcodeActivity;
import com.galdeza.education.ui.NearVideoActivity;
import com.galdeza.education.ui.RecordLiveUploadInfoActivity;
import com.galdeza.education.ui.RecordVideoActivity;
import com.galdeza.education.ui.SearchActivity;
import com.galdeza.education.ui.ShakeActivity;
import com.galdeza.education.ui.UnityPlayerNativeActivity;
import com.galdeza.education.ui.UserLoginActivity;
import com.galdeza.education.ui.WebViewActivity;
import com.galdeza.education.ui.adapter.DiscoveryAdapter;
import com.galdeza.education.ui.base.BaseLayoutFragment;
import com.galdeza.education.util.DateUtils;
import com.galdeza.education.util.DesUtils;
import com.galdeza.education.util.DialogHelper;
import com.galdeza.education.util.PreferenceHelper;
import com.galdeza.education.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现页面
 */
public class DiscoveryFragment extends BaseLayoutFragment implements DiscoveryAdapter.DiscoveryItemListener {
    /**
     * Preference store read for the description shown under each entry.
     */
    private PreferenceHelper configStore;
    private DiscoveryAdapter adapter;
    @Bind(R.id.home_list)
    RecyclerView rvDiscoveryList;
    /**
     * Holds the location-settings dialog most recently shown; each new show replaces it.
     */
    Dialog dialog;

    @OnClick(R.id.iv_main_search)
    void onSearchClick() {
        startActivity(new Intent(getContext(), SearchActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discovery;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configStore = PreferenceHelper.getInstance(getActivity());
        adapter = new DiscoveryAdapter(getActivity());
        adapter.setListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvDiscoveryList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvDiscoveryList.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding on every resume picks up login or profile changes made on other screens.
        loadItems();
    }

    private void loadItems() {
        List<DiscoveryContent> items = new ArrayList<>();
        items.add(new DiscoveryContent("B", "试试手气", configStore.getString("lotteryDesc"), R.drawable.ic_dicovery_good_luck));
        items.add(new DiscoveryContent("C", "扫一扫", configStore.getString("scanDesc"), R.drawable.ic_discovery_scan));
        items.add(new DiscoveryContent("D", "上传视频", configStore.getString("loadVideoDesc"), R.drawable.ic_discovery_upload));
        // The live entry is added only when the profile's live flag is set. getProfile is used
        // without a null check, so a profile is required here.
        if (AccountSession.getInstance(getActivity()).getProfile().isLiveStatuts()) {
            items.add(new DiscoveryContent("D", "我要直播", "", R.drawable.ic_discovery_live));
        }
        adapter.replaceItems(items);
    }

    @Override
    public void onItemSelected(String content) {
        switch (content) {
            case "附近的人在看":
                // Without GPS, a message dialog offers to go to settings, with its callback built
                // from this fragment through DiscoveryDismissCallback.
                if (ScreenUtil.isGpsEnabled(getActivity())) {
                    Intent intent = new Intent(getActivity(), NearVideoActivity.class);
                    intent.putExtra("title", "附近的人在看");
                    startActivity(intent);
                } else {
                    dialog = DialogHelper.showMessageDialog(getActivity(), "尚未开启定位服务", "去设置", new DiscoveryDismissCallback(this));
                }
                break;
            case "试试手气":
                String url = PreferenceHelper.getInstance(getActivity()).getString("lottery_url");
                // Opens the web page only when DateUtils.isEmpty rejects the stored lottery_url;
                // otherwise the tap does nothing.
                if (!DateUtils.isEmpty(url)) {
                    startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("title", "试试手气").setData(Uri.parse(url)));
                }
                break;
            case "扫一扫":
                startActivity(new Intent(getActivity(), BarcodeActivity.class));
                break;
            case "活动中心":
                startActivity(new Intent(getActivity(), ActivitiesActivity.class));
                break;
            case "摇一摇":
                startActivity(new Intent(getActivity(), ShakeActivity.class));
                break;
            case "上传视频":
                // Uploading and going live need a logged-in user. ensureLoggedIn opens the login
                // screen otherwise, and the action itself is skipped.
                if (ensureLoggedIn()) {
                    startActivity(new Intent(getActivity(), RecordVideoActivity.class));
                }
                break;
            case "我要直播":
                if (ensureLoggedIn()) {
                    startActivity(new Intent(getActivity(), RecordLiveUploadInfoActivity.class));
                }
                break;
            case "积分商城":
                // Builds a query of uid, siteId 3 and the millisecond clock, e.g.
                // uid=42&siteId=3&ts= followed by the current millis. It then encrypts the query
                // with DesUtils before adding it as the parames value of the store page address.
                String parames = String.format("uid=%s&siteId=%s&ts=%s"
                        , AccountSession.getInstance(getActivity()).getProfile().getUid()
                        , 3
                        , System.currentTimeMillis());
                parames = DesUtils.encrypt(parames, "MALL_KEY_PLACEHOLDER");
                startActivity(new Intent(getActivity(), WebViewActivity.class)
                        .putExtra("title", "积分商城")
                        .setData(Uri.parse("http://mall.example/pointStore/index.action?parames=" + parames)));
                break;
            case "Unity":
                Intent intent = new Intent(getActivity(), UnityPlayerNativeActivity.class);
                intent.putExtra("play_id", "132");
                intent.putExtra("title", "虚拟互动");
                startActivity(intent);
                break;
        }
    }

    private boolean ensureLoggedIn() {
        // A uid of 0 counts as not logged in. The caller must drop its own action on false, since
        // the login screen has already been started.
        if (AccountSession.getInstance(getActivity()).getProfile().getUid() == 0) {
            startActivity(new Intent(getActivity(), UserLoginActivity.class));
            return false;
        }
        return true;
    }
}

/*
 * Loads the package's page from the VIP API for the signed-in user and fills the views from the
 * reply. The package id and title come from the arguments and are replaced by the backend's once
 * data arrives. Price rows are built anew on every reply, and each button tap goes through
 * checkLogin before it acts. vipPackage stays null until a reply carries a package, and buy_vip
 * does nothing until then.
 */
package com.galdeza.education.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galdeza.education.R;
import com.galdeza.education.api.ApiClient;
import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.model.VipDetail;
import com.galdeza.education.model.VipDetailPage;
import com.galdeza.education.model.VipMonthPrice;
import com.galdeza.education.model.VipPageItem;
import com.galdeza.education.ui.ExchangeCodeActivity;
import com.galdeza.education.ui.UserLoginActivity;
import com.galdeza.education.ui.base.BaseActivity;
import com.galdeza.education.ui.base.BaseActivity2;
import com.galdeza.education.ui.base.BaseLoadFragment;
import com.galdeza.education.util.ApiUrlBuilder;
import com.galdeza.education.util.CommonUtils;

/**
 * A VIP package (VipActivity, whose title it sets): the user's membership, free coupons and the
 * package's prices. A price opens the order dialog for it; buy_vip the choice of prices;
 * use_record the usage record over this page in the foreground container; use_code the exchange
 * code screen.
 */
public class VipFragment extends BaseLoadFragment<VipDetailPage> {

    @Bind(R.id.vip_title)
    TextView vipTitle;
    @Bind(R.id.vip_state)
    TextView vipState;
    @Bind(R.id.vip_coupon)
    TextView vipCoupon;
    @Bind(R.id.price_layout)
    LinearLayout priceLayout;
    @Bind(R.id.buy_vip)
    TextView buyVip;

    private int foregroundId;
    private VipPageItem vipPackage;
    /**
     * packageId, packageTitle and vip start from the arguments and are replaced by the reply's
     * values in onDataReceived.
     */
    String packageId;
    String packageTitle;
    boolean vip;

    /**
     * @param foregroundId the container that the usage record is opened in, over this page
     * @param productId    the VIP package's prdId
     * @param isVip        whether the user is a member already (the order renews then)
     * @param title        the package's title, the page's title until the backend's comes
     */
    public static VipFragment newInstance(int foregroundId, String productId, boolean isVip, String title) {
        VipFragment fragment = new VipFragment();
        Bundle args = new Bundle();
        args.putInt("foregroundId", foregroundId);
        args.putString("prdId", productId);
        args.putBoolean("vip", isVip);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keys match those written in newInstance.
        foregroundId = getIntArg("foregroundId");
        packageId = getStringArg("prdId");
        vip = getBooleanArg("vip");
        packageTitle = getStringArg("title");
        ((BaseActivity2) getActivity()).setTitleText(packageTitle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vip;
    }

    @Override
    protected void loadData() {
        showLoadingState();
        // The fragment itself is passed as the callback for the reply. A uid of 0 is sent when
        // nobody is signed in, the same value checkLogin treats as no user.
        ApiClient.getVipApi().getVipPackage(ApiUrlBuilder.buildProductParams(packageId,
                AccountSession.getInstance(getActivity()).getProfile().getUid()), "003_011", this);
    }

    @Override
    protected void onDataReceived(VipDetailPage data) {
        hideEmptyView();
        VipDetail detail = data.getResult();
        // The reply's membership flag replaces the argument, so buy_vip's label and the order
        // dialog follow the backend.
        vip = detail.isVip();
        vipPackage = detail.getVipPackage();
        // Without a package in the reply, the id and title from the arguments stay.
        if (vipPackage != null) {
            packageId = vipPackage.getPrdId();
            packageTitle = vipPackage.getTitle();
        }
        vipTitle.setText(packageTitle);
        ((BaseActivity2) getActivity()).setTitleText(packageTitle);
        // Example: a member sees the expiry date after the prefix, and anyone else sees the
        // not-member text.
        vipState.setText(vip ? "会员有效期至" + detail.getExpireDate() : "您还不是会员");
        vipCoupon.setText("会员免费券：" + detail.getFreeVideoCoupon() + "张");
        buyVip.setText(vip ? "续费会员" : "开通会员");
        // Cleared first so that a second reply does not add its rows after the first reply's.
        priceLayout.removeAllViews();
        // A package without month prices leaves the layout empty.
        if (vipPackage != null && vipPackage.getMonthPrice() != null) {
            for (VipMonthPrice price : vipPackage.getMonthPrice()) {
                addPrice(price);
            }
        }
    }

    /**
     * One row of list_item_vip_choice a price: months and price; a tap orders it.
     */
    private void addPrice(VipMonthPrice price) {
        // Inflated against priceLayout for its layout params, but attached only by the addView at
        // the end. Example of the name: 90 days gives 90 / 30 = 3, so the name is the title
        // followed by 3 and 个月; integer division turns 45 days into 1. The price text is the
        // formatted price between ¥ and 元.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.list_item_vip_choice, priceLayout, false);
        ((TextView) view.findViewById(R.id.item_name)).setText(packageTitle.concat(String.valueOf(price.getDays() / 30)).concat("个月"));
        ((TextView) view.findViewById(R.id.item_price)).setText("¥".concat(CommonUtils.formatPrice(price.getPrice())).concat("元"));
        // The shared item layout also has a month-price line and a tag, which these rows hide.
        view.findViewById(R.id.item_month_price).setVisibility(View.GONE);
        view.findViewById(R.id.tag).setVisibility(View.GONE);
        // Taps are taken on item_layout, and the listener carries this row's price.
        view.findViewById(R.id.item_layout).setOnClickListener(new VipPriceClickListener(this, price));
        priceLayout.addView(view);
    }

    public String getTitleText() {
        return packageTitle;
    }

    /**
     * Without a signed-in user the login screen opens and false is returned.
     */
    boolean checkLogin() {
        // A uid of 0 is taken as no signed-in user.
        if (AccountSession.getInstance(getActivity()).getProfile().getUid() == 0) {
            startActivity(new Intent(getActivity(), UserLoginActivity.class));
            return false;
        }
        return true;
    }

    @OnClick({R.id.buy_vip, R.id.use_record, R.id.use_code})
    void onClick(View view) {
        // All three buttons need a signed-in user; without one, the login screen has already
        // opened.
        if (!checkLogin()) {
            return;
        }
        switch (view.getId()) {
            case R.id.buy_vip:
                if (vipPackage != null) {
                    // The dialog gets the package as Gson JSON, plus vip, the flag that decides
                    // whether the order renews.
                    VipOrderChoiceDialogFragment.newInstance(new com.google.gson.Gson().toJson(vipPackage), vip)
                            .show(getActivity().getSupportFragmentManager(), "order_choice");
                }
                break;
            case R.id.use_record:
                ((BaseActivity) getActivity()).replaceFragment(foregroundId, UserUsageRecordFragment.newInstance());
                break;
            case R.id.use_code:
                // packageId is the reply's prdId once data has arrived, and the argument's before
                // that.
                startActivity(new Intent(getActivity(), ExchangeCodeActivity.class).putExtra("prdId", packageId));
                break;
        }
    }
}
